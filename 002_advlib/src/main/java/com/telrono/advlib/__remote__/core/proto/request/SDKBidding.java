package com.telrono.advlib.__remote__.core.proto.request;

import com.telrono.advlib.__remote__.utils.JSONBeanFrm;

/** A network that bids in the auction. */
public class SDKBidding extends JSONBeanFrm {
}
