package the.sanmobapps.android.civilcompletegateexam.Helpers;

import java.util.Random;

public class ServiceUtility {

    /**
     * A random number from min to max, both included; the payment screens use it as an order id.
     */
    public static int randInt(int min, int max) {
        return new Random().nextInt((max - min) + 1) + min;
    }
}
