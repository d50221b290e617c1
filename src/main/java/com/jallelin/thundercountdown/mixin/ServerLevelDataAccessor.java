/*
 * Declares an empty public class with no fields or methods.
 */
package com.jallelin.thundercountdown.mixin;

public class ServerLevelDataAccessor {}
