/*
 * Field-less marker type; its type alone carries the meaning, with no payload.
 */
package com.lorvetro.app.events;

public class MyFeedRefreshFailed {}
