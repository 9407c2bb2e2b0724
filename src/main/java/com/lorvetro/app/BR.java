package com.lorvetro.app;

/**
 * br
 */
public class BR {
}
