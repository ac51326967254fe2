/*
 * Empty presenter for ActivityMyCollection; adds nothing to PresenterBase.
 */
package com.zennerix.module_mine.ui.collection

import mvp.PresenterBase

class PresenterMyCollection : PresenterBase<ActivityMyCollection>() {


}
