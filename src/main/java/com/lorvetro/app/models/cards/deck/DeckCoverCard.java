/*
 * Builds the cover card of a deck from its deck data. The constructor reads the text fields and
 * the content count once, then splits the cover images into a left and a right column, pairing
 * each image with a 1:1 or 16:9 ratio string that alternates by index. Position-ordered left and
 * right lists are used when both are present; otherwise the flat URL list is halved.
 */
package com.lorvetro.app.models.cards.deck;

import androidx.annotation.NonNull;

import com.lorvetro.app.models.DeckCardData;
import com.lorvetro.app.network.models.deck.CoverImage;
import com.lorvetro.app.ui.customView.deck.card.model.DeckCoverImage;
import com.lorvetro.app.utils.Utilities;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class DeckCoverCard extends BaseDeckCard {
  private static final String ASPECT_RATIO_16_9 = "16:9";
  private static final String ASPECT_RATIO_1_1 = "1:1";

  private final String promptText;
  private final String heading;
  private final String subheading;
  private final String finishText2;
  private final int totalContentCards;
  private List<DeckCoverImage> leftImages;
  private List<DeckCoverImage> rightImages;

  public DeckCoverCard(DeckCardData deckCardData) {
    super(Type.DECK_COVER, deckCardData);
    promptText = deckCardData.getPromptText();
    heading = deckCardData.getHeading();
    subheading = deckCardData.getSubheading();
    finishText2 = deckCardData.getFinishText2();
    // A snapshot of the content list size; it does not follow later changes to that list.
    totalContentCards = deckCardData.getContent().size();
    instantiateCoverImages(deckCardData);
  }

  @NonNull
  private List<DeckCoverImage> getDeckCoverImages(@NonNull List<CoverImage> coverImages) {
    List<DeckCoverImage> deckCoverImages = new ArrayList<>();
    // Sorting by position gives display order whatever the input order, e.g. positions 3, 1, 2
    // come out as 1, 2, 3. Only the image string is kept.
    List<String> images = coverImages.stream().sorted(Comparator.comparingInt(CoverImage::getPosition))
        .map(CoverImage::getImage).collect(Collectors.toList());

    for (int i = 0; i < images.size(); i++) {
      // Ratios alternate from the first sorted image, so three images get 1:1, 16:9, 1:1.
      String aspectRatio = isEven(i) ? ASPECT_RATIO_1_1 : ASPECT_RATIO_16_9;
      deckCoverImages.add(new DeckCoverImage(images.get(i), aspectRatio));
    }

    return deckCoverImages;
  }

  private void instantiateCoverImages(@NonNull DeckCardData deckCardData) {
    // Both sides must be non-empty. If only one side has images, both are dropped and the URL list
    // is split instead.
    if (!Utilities.isCollectionEmpty(deckCardData.getLeftImages())
        && !Utilities.isCollectionEmpty(deckCardData.getRightImages())) {
      leftImages = getDeckCoverImages(deckCardData.getLeftImages());
      rightImages = getDeckCoverImages(deckCardData.getRightImages());
      return;
    }

    List<DeckCoverImage> currentLeftImages = new ArrayList<>();
    List<DeckCoverImage> currentRightImages = new ArrayList<>();
    List<String> imagesList = new ArrayList<>(deckCardData.getImgUrls());
    int i = 0;

    // The left column takes the first size/2 URLs, and i is not reset, so the right column's
    // ratios follow the overall index. With five URLs, left gets 16:9, 1:1 and right gets 1:1,
    // 16:9, 1:1; with an odd count, the extra URL goes to the right.
    for (; i < imagesList.size() / 2; i++) {
      String aspectRatio = isEven(i) ? ASPECT_RATIO_16_9 : ASPECT_RATIO_1_1;
      currentLeftImages.add(new DeckCoverImage(imagesList.get(i), aspectRatio));
    }

    for (; i < imagesList.size(); i++) {
      String aspectRatio = isEven(i) ? ASPECT_RATIO_1_1 : ASPECT_RATIO_16_9;
      currentRightImages.add(new DeckCoverImage(imagesList.get(i), aspectRatio));
    }

    leftImages = currentLeftImages;
    rightImages = currentRightImages;
  }

  /**
   * @param number given number
   * @return true if given number is even otherwise false
   */
  private boolean isEven(int number) {
    return (number & 1) == 0;
  }

  public String getFinishText2() {
    return finishText2;
  }

  public String getHeading() {
    return heading;
  }

  public List<DeckCoverImage> getLeftImages() {
    return leftImages;
  }

  public String getPromptText() {
    return promptText;
  }

  public List<DeckCoverImage> getRightImages() {
    return rightImages;
  }

  public String getSubheading() {
    return subheading;
  }

  public int getTotalContentCards() {
    return totalContentCards;
  }
}
