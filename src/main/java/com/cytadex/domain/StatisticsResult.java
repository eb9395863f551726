/*
 * Empty result type with no fields or methods.
 */
package com.cytadex.domain;

public class StatisticsResult {
}
