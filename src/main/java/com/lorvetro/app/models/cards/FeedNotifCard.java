/*
 * Empty CardData subtype, adding no fields or methods of its own.
 */
package com.lorvetro.app.models.cards;

public class FeedNotifCard extends CardData {
}
