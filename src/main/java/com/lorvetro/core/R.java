package com.lorvetro.core;

public final class R {
}
