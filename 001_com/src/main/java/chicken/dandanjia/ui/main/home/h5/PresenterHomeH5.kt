/*
 * A presenter bound to FragmentHomeH5 that adds no members of its own.
 */
package chicken.dandanjia.ui.main.home.h5

import mvp.PresenterBase

class PresenterHomeH5 : PresenterBase<FragmentHomeH5>() {

}
