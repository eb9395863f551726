/*
 * An empty class with no fields or methods; its instances carry no data.
 */
package com.cytadex.domain.shop;

public class ShopCollec {
}
