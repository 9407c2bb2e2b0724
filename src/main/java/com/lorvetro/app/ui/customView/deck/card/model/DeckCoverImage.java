package com.lorvetro.app.ui.customView.deck.card.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Lombok equality covers both fields, so two covers match only when URL and aspect ratio both
 * match.
 */
@Getter
@EqualsAndHashCode
@ToString
public class DeckCoverImage {

  private String imageUrl;
  private String aspectRatio;

  public DeckCoverImage(String imageUrl, String aspectRatio) {
    this.imageUrl = imageUrl;
    this.aspectRatio = aspectRatio;
  }

  public String getAspectRatio() {
    return aspectRatio;
  }

}
