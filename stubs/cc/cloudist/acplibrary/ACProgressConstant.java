// Stand-in for acplibrary's ACProgressConstant: the spin direction of ACProgressFlower.
package cc.cloudist.acplibrary;

public class ACProgressConstant {
    public static final int DIRECT_CLOCKWISE = 100;
}
