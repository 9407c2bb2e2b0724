/*
 * Empty type with a default constructor and no fields or behavior.
 */
package com.lorvetro.app.events;

public class OnBoardingSuccess {}
