package com.lorvetro.app.events;

/**
 * This classes indicates if there is a change in list
 */
public class NotifyDataSetChanged {
}
