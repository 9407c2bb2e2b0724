/*
 * Empty class with no fields, so its type is its only content.
 */
package com.lorvetro.app.events;

public class FollowDataUpdated {
}
