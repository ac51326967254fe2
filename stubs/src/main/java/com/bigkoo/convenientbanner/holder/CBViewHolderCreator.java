// Stand-in for ConvenientBanner 2.x (com.bigkoo.convenientbanner.holder.CBViewHolderCreator): makes a holder per page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
