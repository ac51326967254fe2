package com.zennerix.module_news.pojo;

import java.io.Serializable;

/** An entry of the user's news favourites (read as a type only). */
public class FavoriteItem implements Serializable {
}
