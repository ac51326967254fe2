/*
 * Wraps the onClick body of PostDetailActivity$15 so the click aspect can run it: run() unpacks
 * the captured state as listener, dialog and join point, and calls onClick_aroundBody0.
 */
package com.zennerix.module_community.postdetail;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostDetailActivity$15$AjcClosure1 extends AroundClosure {
    public PostDetailActivity$15$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        PostDetailActivity$15.onClick_aroundBody0((PostDetailActivity$15) closureState[0], (SweetAlertDialog) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
