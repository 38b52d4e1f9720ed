/*
 * An immutable pair of two values, used to link a mod id to its integration factory.
 */
package com.github.fentenex.awokenworld.common;

public record Pair<L, R> (L left, R right) {}
