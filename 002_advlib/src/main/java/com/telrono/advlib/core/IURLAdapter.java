package com.telrono.advlib.core;

import java.net.MalformedURLException;
import java.net.URL;

/** Lets the host app turn the library's URLs into the URLs it opens (e.g. through its own network stack). */
public interface IURLAdapter {
    URL obtainURL(String url) throws MalformedURLException;
}
