/*
 * Field-less marker whose type alone is the message; it takes no arguments.
 */
package com.lorvetro.app.events;

public class RequestOlderNews {}
