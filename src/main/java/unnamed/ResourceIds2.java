/*
 * Holds integer resource ids as mutable static fields. Each id_ name spells its own value in hex;
 * for example, 0x7f0e0101 is 2131624193, so a name and its value should change together.
 */
package unnamed;

public abstract class ResourceIds2 {

    public static int id_7f0e0101 = 2131624193;

    public static int id_7f0e0102 = 2131624194;

    public static int id_7f0e0177 = 2131624311;

    public static int id_7f0e0178 = 2131624312;

    public static int id_7f0e02c5 = 2131624645;

    public static int id_7f0e02ca = 2131624650;

    public static int id_7f0e02cb = 2131624651;

    public static int id_7f0e03f0 = 2131624944;

    public static int id_7f0e03f1 = 2131624945;

    public static int id_7f0e041a = 2131624986;

    public static int itemAdd = 2131625196;

    public static int itemBookmarks = 2131625197;

    public static int itemMain = 2131625314;

}
