package com.telrono.advlib.__remote__.core.proto.universe;

/** An ad's identity as its reports name it. */
public interface MaterialImpl {
    String getSearchID();

    int getIdeaId();
}
