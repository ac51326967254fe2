package com.zennerix.module_news.pojo;

import java.io.Serializable;

/** A tool entry of the news page's tool row (read as a type only). */
public class ToolsDTO implements Serializable {
}
