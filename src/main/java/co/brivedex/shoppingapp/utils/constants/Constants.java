/*
 * YES matches the server's success flag; CART_PAGE selects MainActivity's cart page.
 */
package co.brivedex.shoppingapp.utils.constants;

public class Constants {
    public static final int YES = 1;
    public static final int CART_PAGE = 2;
}
