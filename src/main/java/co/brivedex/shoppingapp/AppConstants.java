/*
 * Holds one app-wide constant, the shop id 1.
 */
package co.brivedex.shoppingapp;

public class AppConstants {
    public static final int SHOP_ID = 1;
}
