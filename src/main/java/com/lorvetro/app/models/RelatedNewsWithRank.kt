/*
 * Pairs a News item with a rank; NULL holds a default News() and rank -1.
 */
package com.lorvetro.app.models

import com.lorvetro.app.database.dao.News

data class RelatedNewsWithRank(val news: News, val rank: Int) {
  companion object {
    val NULL = RelatedNewsWithRank(News(), -1)
  }
}
