package app.inject;

public abstract class StyleableAttrs {
   public static final int[] attrsA = new int[]{16842996, 2130968864, 2130968867, 2130968951};
   public static final int[] attrsB = new int[]{2130969802, 2130969803};
   public static final int[] attrsC = new int[]{2130969733, 2130969791, 2130969870, 2130970018, 2130970019, 2130970020, 2130970021, 2130970118};
   public static final int[] attrsD = new int[]{16842996, 2130968711, 2130969113, 2130969114, 2130969175, 2130969176, 2130969615, 2130969849, 2130969855};
   public static final int[] attrsE = new int[]{16842996, 2130969059, 2130969291, 2130969688, 2130969689, 2130969690, 2130969903, 2130970122};
   public static final int[] attrsF = new int[]{2130969758};
}
