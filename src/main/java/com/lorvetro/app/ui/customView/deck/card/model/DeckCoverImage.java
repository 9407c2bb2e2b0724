/*
 * Holds a cover image URL and its aspect ratio string, compared by value. equals uses
 * Objects.equals, so a null field matches only a null field, and hashCode hashes the same two
 * fields, so equal objects always share a hash.
 */
package com.lorvetro.app.ui.customView.deck.card.model;

import java.util.Objects;

public class DeckCoverImage {

  private String imageUrl;
  private String aspectRatio;

  public DeckCoverImage(String imageUrl, String aspectRatio) {
    this.imageUrl = imageUrl;
    this.aspectRatio = aspectRatio;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getAspectRatio() {
    return aspectRatio;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DeckCoverImage)) return false;
    DeckCoverImage that = (DeckCoverImage) o;
    return Objects.equals(imageUrl, that.imageUrl) && Objects.equals(aspectRatio, that.aspectRatio);
  }

  @Override
  public int hashCode() {
    return Objects.hash(imageUrl, aspectRatio);
  }

}
