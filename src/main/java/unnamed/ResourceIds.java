/*
 * Holds integer arrays plus int fields naming positions within them. Each array is read on its
 * own, and an index field has meaning only against the array its name begins with. Each non-empty
 * array lists its values in ascending order, and the index fields record current positions, so
 * inserting, removing or reordering an entry shifts every later position and invalidates the
 * fields that name them. Fields are static but not final, so readers fetch their values at run
 * time rather than having them copied in as compile-time constants.
 */
package unnamed;

/** Styled attribute arrays, each followed by the positions of entries within it. */
public abstract class ResourceIds {
  /**
   * 29 entries, positions 0 to 28; only some positions have an index field, so positions such as
   * 4, 5, 6 and 8 are not named here.
   */
  public static int[] styleable01 = {
    2130903093, 2130903094, 2130903095, 2130903139, 2130903140, 2130903141, 2130903142,
    2130903143, 2130903144, 2130903146, 2130903154, 2130903155, 2130903174, 2130903195, 2130903196, 2130903197,
    2130903198, 2130903199, 2130903207, 2130903210, 2130903231, 2130903241, 2130903259, 2130903263, 2130903264,
    2130903299, 2130903302, 2130903331, 2130903340
  };
  /**
   * No initializer, so Java's default of 0 applies and the field names the first position; the
   * same holds for every Index0 field below.
   */
  public static int styleable01Index0;
  /**
   * Each initialized index equals the position it names, so styleable01Index1 = 1 reads the second
   * entry, 2130903094.
   */
  public static int styleable01Index1 = 1;
  public static int styleable01Index2 = 2;
  public static int styleable01Index3 = 3;
  public static int styleable01Index7 = 7;
  public static int styleable01Index9 = 9;
  public static int styleable01Index10 = 10;
  public static int styleable01Index12 = 12;
  public static int styleable01Index13 = 13;
  public static int styleable01Index14 = 14;
  public static int styleable01Index15 = 15;
  public static int styleable01Index17 = 17;
  public static int styleable01Index20 = 20;
  /**
   * Position 22 holds 2130903259, which also sits at position 4 of styleable28 and position 17 of
   * styleable31, so the same value is reached through a different index in each array.
   */
  public static int styleable01Index22 = 22;
  public static int styleable01Index25 = 25;
  public static int styleable01Index26 = 26;
  public static int styleable01Index27 = 27;
  /**
   * Position 28 is the last entry, 2130903340.
   */
  public static int styleable01Index28 = 28;

  /**
   * Single-entry array; its Index0 field, like the one for styleable03, reads 0 by default.
   */
  public static int[] styleable02 = {16842931};
  public static int styleable02Index0;

  public static int[] styleable03 = {16843071};
  public static int styleable03Index0;

  /**
   * Empty array with no index fields; reading any index from it throws
   * ArrayIndexOutOfBoundsException.
   */
  public static int[] styleable04 = new int[0];

  /**
   * Six entries; position 1 has no index field, so its fields jump from Index0 to Index2.
   */
  public static int[] styleable05 = {2130903093, 2130903094, 2130903122, 2130903195, 2130903302, 2130903340};
  public static int styleable05Index0;
  public static int styleable05Index2 = 2;
  public static int styleable05Index3 = 3;
  public static int styleable05Index4 = 4;
  public static int styleable05Index5 = 5;

  /**
   * Two entries and no index fields in this class; styleable17, styleable19, styleable25 and
   * styleable29 are likewise unindexed.
   */
  public static int[] styleable06 = {2130903178, 2130903208};

  /**
   * Eight entries, with a field for each position 0 to 7.
   */
  public static int[] styleable07 = {
    16842994, 2130903107, 2130903108, 2130903220, 2130903221, 2130903237, 2130903286, 2130903288
  };
  public static int styleable07Index0;
  public static int styleable07Index1 = 1;
  public static int styleable07Index2 = 2;
  public static int styleable07Index3 = 3;
  public static int styleable07Index4 = 4;
  public static int styleable07Index5 = 5;
  public static int styleable07Index6 = 6;
  public static int styleable07Index7 = 7;

  /**
   * A second empty array, like styleable04.
   */
  public static int[] styleable08 = new int[0];

  /**
   * Position 0 has no field here; the fields start at Index1.
   */
  public static int[] styleable09 = {16843033, 2130903294, 2130903329, 2130903330};
  public static int styleable09Index1 = 1;
  public static int styleable09Index2 = 2;
  public static int styleable09Index3 = 3;

  /**
   * Four entries, all named; its first value 16843074 also sits at position 2 of styleable29,
   * which has no fields.
   */
  public static int[] styleable10 = {16843074, 2130903326, 2130903327, 2130903328};
  public static int styleable10Index0;
  public static int styleable10Index1 = 1;
  public static int styleable10Index2 = 2;
  public static int styleable10Index3 = 3;

  /**
   * Seven entries, all indexed; its first value, 16842804, is also the first entry of styleable12.
   */
  public static int[] styleable11 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
  public static int styleable11Index0;
  public static int styleable11Index1 = 1;
  public static int styleable11Index2 = 2;
  public static int styleable11Index3 = 3;
  public static int styleable11Index4 = 4;
  public static int styleable11Index5 = 5;
  public static int styleable11Index6 = 6;

  /**
   * 22 entries; fields cover positions 1 to 15, 18 and 19, leaving 0, 16, 17, 20 and 21 unnamed.
   */
  public static int[] styleable12 = {
    16842804, 2130903088, 2130903089, 2130903090, 2130903091, 2130903092, 2130903159,
    2130903160, 2130903161, 2130903162, 2130903164, 2130903165, 2130903166, 2130903167, 2130903175, 2130903179,
    2130903181, 2130903190, 2130903212, 2130903215, 2130903309, 2130903320
  };
  public static int styleable12Index1 = 1;
  public static int styleable12Index2 = 2;
  public static int styleable12Index3 = 3;
  public static int styleable12Index4 = 4;
  public static int styleable12Index5 = 5;
  public static int styleable12Index6 = 6;
  public static int styleable12Index7 = 7;
  public static int styleable12Index8 = 8;
  public static int styleable12Index9 = 9;
  public static int styleable12Index10 = 10;
  public static int styleable12Index11 = 11;
  public static int styleable12Index12 = 12;
  public static int styleable12Index13 = 13;
  public static int styleable12Index14 = 14;
  public static int styleable12Index15 = 15;
  public static int styleable12Index18 = 18;
  public static int styleable12Index19 = 19;

  /**
   * 127 entries, positions 0 to 126; only 0, 1, 86 and the final run from 116 to 126 have fields.
   */
  public static int[] styleable13 = {
    16842839, 16842926, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045,
    2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903055,
    2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064,
    2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073,
    2130903076, 2130903077, 2130903078, 2130903079, 2130903080, 2130903087, 2130903099, 2130903100, 2130903101,
    2130903102, 2130903103, 2130903104, 2130903110, 2130903111, 2130903118, 2130903119, 2130903126, 2130903127,
    2130903128, 2130903129, 2130903130, 2130903131, 2130903132, 2130903133, 2130903134, 2130903136, 2130903145,
    2130903151, 2130903152, 2130903153, 2130903156, 2130903158, 2130903169, 2130903170, 2130903171, 2130903172,
    2130903173, 2130903197, 2130903205, 2130903216, 2130903217, 2130903218, 2130903219, 2130903222, 2130903223,
    2130903224, 2130903225, 2130903226, 2130903227, 2130903228, 2130903229, 2130903230, 2130903250, 2130903251,
    2130903252, 2130903258, 2130903260, 2130903268, 2130903269, 2130903270, 2130903271, 2130903278, 2130903279,
    2130903280, 2130903281, 2130903290, 2130903291, 2130903306, 2130903310, 2130903311, 2130903312, 2130903313,
    2130903314, 2130903315, 2130903316, 2130903317, 2130903318, 2130903319, 2130903341, 2130903342, 2130903343,
    2130903344, 2130903367, 2130903369, 2130903370, 2130903371, 2130903372, 2130903373, 2130903374, 2130903375,
    2130903376, 2130903377, 2130903378
  };
  public static int styleable13Index0;
  public static int styleable13Index1 = 1;
  /**
   * Position 86 holds 2130903250; the next named position, 116, holds 2130903367.
   */
  public static int styleable13Index86 = 86;
  public static int styleable13Index116 = 116;
  public static int styleable13Index117 = 117;
  public static int styleable13Index118 = 118;
  public static int styleable13Index119 = 119;
  public static int styleable13Index120 = 120;
  public static int styleable13Index121 = 121;
  public static int styleable13Index122 = 122;
  public static int styleable13Index123 = 123;
  public static int styleable13Index124 = 124;
  public static int styleable13Index125 = 125;
  /**
   * Position 126, the last entry, holds 2130903378.
   */
  public static int styleable13Index126 = 126;

  public static int[] styleable14 = {2130903081};
  public static int styleable14Index0;

  /**
   * Four entries, all named; styleable16 below has the same shape.
   */
  public static int[] styleable15 = {16843016, 2130903115, 2130903116, 2130903117};
  public static int styleable15Index0;
  public static int styleable15Index1 = 1;
  public static int styleable15Index2 = 2;
  public static int styleable15Index3 = 3;

  /**
   * Four entries, all named; shaped like styleable15 but with different values.
   */
  public static int[] styleable16 = {16843015, 2130903105, 2130903112, 2130903113};
  public static int styleable16Index0;
  public static int styleable16Index1 = 1;
  public static int styleable16Index2 = 2;
  public static int styleable16Index3 = 3;

  public static int[] styleable17 = {
    2130903085, 2130903086, 2130903098, 2130903125, 2130903163, 2130903192, 2130903289, 2130903322
  };

  /**
   * Nine entries, each with a field from Index0 to Index8.
   */
  public static int[] styleable18 = {
    16842927, 16842948, 16843046, 16843047, 16843048, 2130903155, 2130903157, 2130903234, 2130903284
  };
  public static int styleable18Index0;
  public static int styleable18Index1 = 1;
  public static int styleable18Index2 = 2;
  public static int styleable18Index3 = 3;
  public static int styleable18Index4 = 4;
  public static int styleable18Index5 = 5;
  public static int styleable18Index6 = 6;
  public static int styleable18Index7 = 7;
  public static int styleable18Index8 = 8;

  /**
   * Four entries and no fields; its first value matches the only entry of styleable02.
   */
  public static int[] styleable19 = {16842931, 16842996, 16842997, 16843137};

  public static int[] styleable20 = {16843436, 16843437};
  public static int styleable20Index0;
  public static int styleable20Index1 = 1;

  /**
   * Six entries, all named; five of its values also occur in styleable22, but at positions 1, 2,
   * 4, 5 and 6, so the two arrays' indices are not interchangeable.
   */
  public static int[] styleable21 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
  public static int styleable21Index0;
  public static int styleable21Index1 = 1;
  public static int styleable21Index2 = 2;
  public static int styleable21Index3 = 3;
  public static int styleable21Index4 = 4;
  public static int styleable21Index5 = 5;

  /**
   * 23 entries, each position 0 to 22 named by a field, the last holding 2130903345.
   */
  public static int[] styleable22 = {
    16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
    16843235, 16843236, 16843237, 16843375, 2130903054, 2130903074, 2130903075, 2130903083, 2130903138,
    2130903200, 2130903201, 2130903244, 2130903283, 2130903345
  };
  public static int styleable22Index0;
  public static int styleable22Index1 = 1;
  public static int styleable22Index2 = 2;
  public static int styleable22Index3 = 3;
  public static int styleable22Index4 = 4;
  public static int styleable22Index5 = 5;
  public static int styleable22Index6 = 6;
  public static int styleable22Index7 = 7;
  public static int styleable22Index8 = 8;
  public static int styleable22Index9 = 9;
  public static int styleable22Index10 = 10;
  public static int styleable22Index11 = 11;
  public static int styleable22Index12 = 12;
  public static int styleable22Index13 = 13;
  public static int styleable22Index14 = 14;
  public static int styleable22Index15 = 15;
  public static int styleable22Index16 = 16;
  public static int styleable22Index17 = 17;
  public static int styleable22Index18 = 18;
  public static int styleable22Index19 = 19;
  public static int styleable22Index20 = 20;
  public static int styleable22Index21 = 21;
  public static int styleable22Index22 = 22;

  /**
   * Nine entries, but only positions 1, 5, 7 and 8 are named; there is no Index0 field.
   */
  public static int[] styleable23 = {
    16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903262, 2130903297
  };
  public static int styleable23Index1 = 1;
  public static int styleable23Index5 = 5;
  public static int styleable23Index7 = 7;
  public static int styleable23Index8 = 8;

  /**
   * Three entries; position 1 is unnamed.
   */
  public static int[] styleable24 = {16843126, 16843465, 2130903245};
  public static int styleable24Index0;
  public static int styleable24Index2 = 2;

  /**
   * Single entry with no index field, unlike the one-entry styleable02, styleable03 and
   * styleable14.
   */
  public static int[] styleable25 = {2130903296};

  public static int[] styleable26 = {2130903246, 2130903249};
  public static int styleable26Index0;
  public static int styleable26Index1 = 1;

  /**
   * 17 entries, with every position from 0 to 16 named.
   */
  public static int[] styleable27 = {
    16842970, 16843039, 16843296, 16843364, 2130903121, 2130903137, 2130903149, 2130903193,
    2130903202, 2130903214, 2130903265, 2130903266, 2130903276, 2130903277, 2130903298, 2130903303, 2130903368
  };
  public static int styleable27Index0;
  public static int styleable27Index1 = 1;
  public static int styleable27Index2 = 2;
  public static int styleable27Index3 = 3;
  public static int styleable27Index4 = 4;
  public static int styleable27Index5 = 5;
  public static int styleable27Index6 = 6;
  public static int styleable27Index7 = 7;
  public static int styleable27Index8 = 8;
  public static int styleable27Index9 = 9;
  public static int styleable27Index10 = 10;
  public static int styleable27Index11 = 11;
  public static int styleable27Index12 = 12;
  public static int styleable27Index13 = 13;
  public static int styleable27Index14 = 14;
  public static int styleable27Index15 = 15;
  public static int styleable27Index16 = 16;

  public static int[] styleable28 = {16842930, 16843126, 16843131, 16843362, 2130903259};
  public static int styleable28Index0;
  public static int styleable28Index1 = 1;
  public static int styleable28Index2 = 2;
  public static int styleable28Index3 = 3;
  public static int styleable28Index4 = 4;

  /**
   * 14 entries with no fields here; position 2 holds the same value as position 0 of styleable10.
   */
  public static int[] styleable29 = {
    16843044, 16843045, 16843074, 2130903285, 2130903293, 2130903304, 2130903305, 2130903307,
    2130903323, 2130903324, 2130903325, 2130903346, 2130903347, 2130903348
  };

  /**
   * 16 entries; fields name 0 to 2 and 10 to 15, skipping positions 3 to 9.
   */
  public static int[] styleable30 = {
    16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
    16843108, 16843692, 16844165, 2130903181, 2130903190, 2130903309, 2130903320
  };
  public static int styleable30Index0;
  public static int styleable30Index1 = 1;
  public static int styleable30Index2 = 2;
  public static int styleable30Index10 = 10;
  public static int styleable30Index11 = 11;
  /**
   * Position 12 holds 2130903181, which styleable12 holds at position 16, a position without a
   * field there.
   */
  public static int styleable30Index12 = 12;
  public static int styleable30Index13 = 13;
  public static int styleable30Index14 = 14;
  public static int styleable30Index15 = 15;

  /**
   * 30 entries; every position from 0 to 29 except 1 has a field.
   */
  public static int[] styleable31 = {
    16842927, 16843072, 2130903106, 2130903123, 2130903124, 2130903139, 2130903140,
    2130903141, 2130903142, 2130903143, 2130903144, 2130903231, 2130903232, 2130903233, 2130903235, 2130903239,
    2130903240, 2130903259, 2130903299, 2130903300, 2130903301, 2130903331, 2130903332, 2130903333, 2130903334,
    2130903335, 2130903336, 2130903337, 2130903338, 2130903339
  };
  public static int styleable31Index0;
  public static int styleable31Index2 = 2;
  public static int styleable31Index3 = 3;
  public static int styleable31Index4 = 4;
  public static int styleable31Index5 = 5;
  public static int styleable31Index6 = 6;
  public static int styleable31Index7 = 7;
  public static int styleable31Index8 = 8;
  public static int styleable31Index9 = 9;
  public static int styleable31Index10 = 10;
  public static int styleable31Index11 = 11;
  public static int styleable31Index12 = 12;
  public static int styleable31Index13 = 13;
  public static int styleable31Index14 = 14;
  public static int styleable31Index15 = 15;
  public static int styleable31Index16 = 16;
  public static int styleable31Index17 = 17;
  public static int styleable31Index18 = 18;
  public static int styleable31Index19 = 19;
  public static int styleable31Index20 = 20;
  public static int styleable31Index21 = 21;
  public static int styleable31Index22 = 22;
  public static int styleable31Index23 = 23;
  public static int styleable31Index24 = 24;
  public static int styleable31Index25 = 25;
  public static int styleable31Index26 = 26;
  public static int styleable31Index27 = 27;
  public static int styleable31Index28 = 28;
  public static int styleable31Index29 = 29;

  /**
   * Five entries; only the first and last positions, 0 and 4, are named.
   */
  public static int[] styleable32 = {16842752, 16842970, 2130903247, 2130903248, 2130903321};
  public static int styleable32Index0;
  public static int styleable32Index4 = 4;

  public static int[] styleable33 = {16842964, 2130903096, 2130903097};
  public static int styleable33Index0;
  public static int styleable33Index1 = 1;
  public static int styleable33Index2 = 2;

  /**
   * Three entries, all with fields; 16842960 also appears in styleable21 and styleable22.
   */
  public static int[] styleable34 = {16842960, 16842994, 16842995};
  public static int styleable34Index0;
  public static int styleable34Index1 = 1;
  public static int styleable34Index2 = 2;
}
