/*
 * Holds fixed tables of integer attribute ids as public static int arrays, and for some of those
 * arrays a run of int constants that name positions inside them. Nothing here computes anything or
 * keeps state that changes. Other code picks an array and uses a paired constant as the index, so
 * styleableAttrs12[styleableAttrs12_index1] yields 2130969252. The index constants are
 * compile-time constants, while the arrays are built when the class is first initialized. Only the
 * constants' values tie them to their arrays; nothing checks a constant against the length of the
 * array it names.
 */
package app.res;

/**
 * Attribute id arrays, each followed by the indexes of its entries.
 */
public final class ResourceIds {
	/**
	 * Has 29 ids in ascending order, and no position constants follow it, so any reader has to
	 * index it by literal position, from 0 to 28. Like every array here, final fixes only the
	 * reference: the elements belong to one shared object, so a write into it is seen by every
	 * reader for the rest of the run. Reading any array in this class first runs the class
	 * initializer, which builds all of the arrays at once.
	 */
	public static final int[] styleableAttrs0 = {
		2130968650, 2130968657, 2130968658, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867,
		2130968868, 2130968906, 2130968927, 2130968928, 2130968962, 2130969084, 2130969091, 2130969097,
		2130969098, 2130969102, 2130969121, 2130969143, 2130969277, 2130969406, 2130969461, 2130969469,
		2130969470, 2130969596, 2130969600, 2130969729, 2130969743
	};

	/**
	 * One element, so 0 is the only valid index. An index of 1 or more throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int[] styleableAttrs1 = {
		16842931
	};

	/**
	 * One element, also stored as position 0 of styleableAttrs26 and position 11 of
	 * styleableAttrs37. These are separate array objects, so changing one of them does not change
	 * the others.
	 */
	public static final int[] styleableAttrs2 = {
		16843071
	};

	/**
	 * Empty array of length 0: a loop over it runs zero times, and any index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int[] styleableAttrs3 = new int[0];

	/**
	 * Starts with the same two ids as styleableAttrs0, 2130968650 and 2130968657, then diverges.
	 * It is a distinct object of length 6.
	 */
	public static final int[] styleableAttrs4 = {
		2130968650, 2130968657, 2130968799, 2130969084, 2130969600, 2130969743
	};

	public static final int[] styleableAttrs5 = {
		2130968988, 2130969127
	};

	/**
	 * Holds one small id first and then larger ones, and the whole list ascends.
	 */
	public static final int[] styleableAttrs6 = {
		16842994, 2130968713, 2130968716, 2130969266, 2130969267, 2130969401, 2130969539, 2130969545
	};

	/**
	 * Holds the same six values in the same order as styleableAttrs120, yet the two are different
	 * objects. So styleableAttrs7 == styleableAttrs120 is false, while java.util.Arrays.equals on
	 * them is true. An edit to one leaves the other as it is.
	 */
	public static final int[] styleableAttrs7 = {
		16843036, 16843156, 16843157, 16843158, 16843532, 16843533
	};

	public static final int[] styleableAttrs8 = {
		16842960, 16843161
	};

	/**
	 * Its first value, 16843161, is also the single entry of styleableAttrs121 and the second
	 * entry of styleableAttrs8.
	 */
	public static final int[] styleableAttrs9 = {
		16843161, 16843849, 16843850, 16843851
	};

	/**
	 * Position 3 holds 2130968962. The same id also appears in styleableAttrs0, 21, 45, 46, 48,
	 * 73, 98, 100 and 117, each time at a position fixed by its own array.
	 */
	public static final int[] styleableAttrs10 = {
		16842964, 16843919, 16844096, 2130968962, 2130968989, 2130969256, 2130969257, 2130969586
	};

	/**
	 * Four ids with no named positions, so valid literal indexes run from 0 to 3.
	 */
	public static final int[] styleableAttrs11 = {
		2130969577, 2130969578, 2130969582, 2130969583
	};

	/**
	 * Three ids, each with a named position below.
	 */
	public static final int[] styleableAttrs12 = {
		2130969251, 2130969252, 2130969253
	};
	/**
	 * Each index constant here and further on equals the number at the end of its name. So
	 * styleableAttrs12_index2 is 2 and selects 2130969253. Because the constant is a compile-time
	 * constant, a class that reads it copies the value 2 into its own code when it is compiled.
	 * Changing the value here therefore reaches that class only when it is recompiled.
	 */
	public static final int styleableAttrs12_index0 = 0;
	public static final int styleableAttrs12_index1 = 1;
	public static final int styleableAttrs12_index2 = 2;

	/**
	 * A second empty array, length 0. It has the same effect on loops and indexing as
	 * styleableAttrs3, but it is a separate object.
	 */
	public static final int[] styleableAttrs13 = new int[0];

	public static final int[] styleableAttrs14 = {
		16843033, 2130969567, 2130969727, 2130969728
	};

	public static final int[] styleableAttrs15 = {
		16843074, 2130969723, 2130969724, 2130969725
	};

	public static final int[] styleableAttrs16 = {
		16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
	};

	/**
	 * Has 22 entries, from 16842804 up to 2130969697. Its last two ids, 2130969642 and 2130969697,
	 * are also the last two of styleableAttrs127.
	 */
	public static final int[] styleableAttrs17 = {
		16842804, 2130968644, 2130968645, 2130968646, 2130968647, 2130968648, 2130968943, 2130968944,
		2130968945, 2130968946, 2130968948, 2130968949, 2130968950, 2130968951, 2130968966, 2130969022,
		2130969060, 2130969069, 2130969170, 2130969259, 2130969642, 2130969697
	};

	/**
	 * The largest table in the class, with 127 ascending ids and no named positions, so literal
	 * indexes run from 0 to 126. Some neighbouring ids are absent: 2130968592 is missing between
	 * 2130968591 and 2130968593.
	 */
	public static final int[] styleableAttrs18 = {
		16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
		2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
		2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
		2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
		2130968610, 2130968611, 2130968616, 2130968621, 2130968622, 2130968623, 2130968624, 2130968643,
		2130968686, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968718, 2130968719,
		2130968745, 2130968756, 2130968812, 2130968813, 2130968814, 2130968816, 2130968817, 2130968818,
		2130968819, 2130968837, 2130968839, 2130968850, 2130968878, 2130968924, 2130968925, 2130968926,
		2130968933, 2130968938, 2130968955, 2130968956, 2130968959, 2130968960, 2130968961, 2130969097,
		2130969115, 2130969262, 2130969263, 2130969264, 2130969265, 2130969268, 2130969269, 2130969270,
		2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969432, 2130969433,
		2130969434, 2130969460, 2130969462, 2130969478, 2130969480, 2130969481, 2130969482, 2130969508,
		2130969511, 2130969512, 2130969513, 2130969555, 2130969556, 2130969607, 2130969665, 2130969667,
		2130969668, 2130969669, 2130969671, 2130969672, 2130969673, 2130969674, 2130969685, 2130969686,
		2130969746, 2130969747, 2130969749, 2130969750, 2130969802, 2130969816, 2130969817, 2130969818,
		2130969819, 2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825
	};

	/**
	 * Twelve ids with no position constants.
	 */
	public static final int[] styleableAttrs19 = {
		2130968651, 2130968661, 2130968662, 2130968664, 2130968665, 2130968666, 2130969099, 2130969100,
		2130969330, 2130969413, 2130969800, 2130969801
	};

	/**
	 * Nine ids. Named constants follow for positions 1 through 8 but not for position 0, which
	 * holds 16843065.
	 */
	public static final int[] styleableAttrs20 = {
		16843065, 2130969089, 2130969122, 2130969344, 2130969529, 2130969531, 2130969758, 2130969761,
		2130969766
	};
	/**
	 * Index 1 selects 2130969089 and index 8 selects 2130969766, the final element. Any larger
	 * index would fall outside the array.
	 */
	public static final int styleableAttrs20_index1 = 1;
	public static final int styleableAttrs20_index2 = 2;
	public static final int styleableAttrs20_index3 = 3;
	public static final int styleableAttrs20_index4 = 4;
	public static final int styleableAttrs20_index5 = 5;
	public static final int styleableAttrs20_index6 = 6;
	public static final int styleableAttrs20_index7 = 7;
	public static final int styleableAttrs20_index8 = 8;

	/**
	 * Sixteen ids with no named positions. The second, 2130968962, is the id that recurs across
	 * many arrays in this class.
	 */
	public static final int[] styleableAttrs21 = {
		2130968659, 2130968962, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011,
		2130969012, 2130969092, 2130969339, 2130969405, 2130969425, 2130969427, 2130969428, 2130969492
	};

	public static final int[] styleableAttrs22 = {
		16843072, 2130969137
	};

	/**
	 * Twenty-two ids at positions 0 to 21. Constants below cover 0 to 20, so the last element,
	 * 2130969525, has no named position.
	 */
	public static final int[] styleableAttrs23 = {
		16843039, 16843040, 16843840, 2130968659, 2130968673, 2130968674, 2130968675, 2130968676,
		2130968677, 2130968679, 2130968680, 2130968681, 2130969075, 2130969282, 2130969283, 2130969284,
		2130969425, 2130969427, 2130969428, 2130969431, 2130969517, 2130969525
	};
	/**
	 * Position 0 holds 16843039 and position 2 holds 16843840, so indexing with a constant reaches
	 * the value at that literal position. Reordering the array without renumbering the constants
	 * would make every constant point at a different id.
	 */
	public static final int styleableAttrs23_index0 = 0;
	public static final int styleableAttrs23_index1 = 1;
	public static final int styleableAttrs23_index2 = 2;
	public static final int styleableAttrs23_index3 = 3;
	public static final int styleableAttrs23_index4 = 4;
	public static final int styleableAttrs23_index5 = 5;
	public static final int styleableAttrs23_index6 = 6;
	public static final int styleableAttrs23_index7 = 7;
	public static final int styleableAttrs23_index8 = 8;
	public static final int styleableAttrs23_index9 = 9;
	public static final int styleableAttrs23_index10 = 10;
	public static final int styleableAttrs23_index11 = 11;
	public static final int styleableAttrs23_index12 = 12;
	public static final int styleableAttrs23_index13 = 13;
	/**
	 * Positions 13 through 19 hold 2130969282, 2130969283, 2130969284, 2130969425, 2130969427,
	 * 2130969428 and 2130969431. That is the same run, in the same order, that styleableAttrs59
	 * holds at positions 0 through 6.
	 */
	public static final int styleableAttrs23_index14 = 14;
	public static final int styleableAttrs23_index15 = 15;
	public static final int styleableAttrs23_index16 = 16;
	public static final int styleableAttrs23_index17 = 17;
	public static final int styleableAttrs23_index18 = 18;
	public static final int styleableAttrs23_index19 = 19;
	public static final int styleableAttrs23_index20 = 20;

	public static final int[] styleableAttrs24 = {
		2130968627
	};

	public static final int[] styleableAttrs25 = {
		2130969477, 2130969528
	};

	/**
	 * Thirteen ids. It opens with 16843071 and 16843072, which also appear as positions 11 and 12
	 * of styleableAttrs37 and styleableAttrs40.
	 */
	public static final int[] styleableAttrs26 = {
		16843071, 16843072, 2130968722, 2130968723, 2130968724, 2130968726, 2130968727, 2130968728,
		2130968869, 2130968870, 2130968872, 2130968873, 2130968875
	};

	public static final int[] styleableAttrs27 = {
		16843016, 2130968742, 2130968743, 2130968744
	};

	/**
	 * Forty-two ids at positions 0 to 41. Positions 37 and 38 hold 2130969517 and 2130969525.
	 */
	public static final int[] styleableAttrs28 = {
		16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968748, 2130968749,
		2130968753, 2130968754, 2130968757, 2130968758, 2130968759, 2130968761, 2130968762, 2130968763,
		2130968764, 2130968765, 2130968766, 2130968767, 2130968772, 2130968773, 2130968774, 2130968776,
		2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968976,
		2130969090, 2130969103, 2130969107, 2130969495, 2130969517, 2130969525, 2130969536, 2130969687,
		2130969702
	};
	/**
	 * Position constants follow for 0 through 41, with one exception. Index0 selects 16842804 and
	 * index41 selects 2130969702, the last element.
	 */
	public static final int styleableAttrs28_index0 = 0;
	public static final int styleableAttrs28_index1 = 1;
	public static final int styleableAttrs28_index2 = 2;
	public static final int styleableAttrs28_index3 = 3;
	public static final int styleableAttrs28_index4 = 4;
	public static final int styleableAttrs28_index5 = 5;
	public static final int styleableAttrs28_index6 = 6;
	public static final int styleableAttrs28_index7 = 7;
	public static final int styleableAttrs28_index8 = 8;
	public static final int styleableAttrs28_index9 = 9;
	public static final int styleableAttrs28_index10 = 10;
	public static final int styleableAttrs28_index11 = 11;
	public static final int styleableAttrs28_index12 = 12;
	public static final int styleableAttrs28_index13 = 13;
	public static final int styleableAttrs28_index14 = 14;
	public static final int styleableAttrs28_index15 = 15;
	public static final int styleableAttrs28_index16 = 16;
	public static final int styleableAttrs28_index17 = 17;
	public static final int styleableAttrs28_index18 = 18;
	public static final int styleableAttrs28_index19 = 19;
	public static final int styleableAttrs28_index20 = 20;
	public static final int styleableAttrs28_index21 = 21;
	public static final int styleableAttrs28_index22 = 22;
	public static final int styleableAttrs28_index23 = 23;
	public static final int styleableAttrs28_index24 = 24;
	public static final int styleableAttrs28_index25 = 25;
	public static final int styleableAttrs28_index26 = 26;
	public static final int styleableAttrs28_index27 = 27;
	public static final int styleableAttrs28_index28 = 28;
	public static final int styleableAttrs28_index29 = 29;
	public static final int styleableAttrs28_index30 = 30;
	public static final int styleableAttrs28_index31 = 31;
	public static final int styleableAttrs28_index32 = 32;
	public static final int styleableAttrs28_index33 = 33;
	public static final int styleableAttrs28_index34 = 34;
	public static final int styleableAttrs28_index35 = 35;
	public static final int styleableAttrs28_index36 = 36;
	/**
	 * Index 37 selects 2130969517. No constant is declared for position 38, which holds
	 * 2130969525, so the next constant jumps to 39.
	 */
	public static final int styleableAttrs28_index37 = 37;
	/**
	 * Index 39 selects 2130969536, and the sequence then continues without gaps to 41.
	 */
	public static final int styleableAttrs28_index39 = 39;
	public static final int styleableAttrs28_index40 = 40;
	public static final int styleableAttrs28_index41 = 41;

	/**
	 * Seven ids. The last two, 2130969514 and 2130969547, are also the last two of
	 * styleableAttrs74.
	 */
	public static final int[] styleableAttrs29 = {
		2130968747, 2130968768, 2130968769, 2130968770, 2130969514, 2130969546, 2130969547
	};

	public static final int[] styleableAttrs30 = {
		2130969123, 2130969125, 2130969126
	};

	/**
	 * Two ids, each named by a constant below: index 0 is 2130968788 and index 1 is 2130968791.
	 */
	public static final int[] styleableAttrs31 = {
		2130968788, 2130968791
	};
	public static final int styleableAttrs31_index0 = 0;
	public static final int styleableAttrs31_index1 = 1;

	/**
	 * Three named positions. Position 1, 2130969313, is also the single entry of
	 * styleableAttrs106, where its own constant names it as position 0.
	 */
	public static final int[] styleableAttrs32 = {
		2130968789, 2130969313, 2130969515
	};
	public static final int styleableAttrs32_index0 = 0;
	public static final int styleableAttrs32_index1 = 1;
	public static final int styleableAttrs32_index2 = 2;

	/**
	 * Twenty-four ids, unnamed. Position 18, 2130969729, also appears in styleableAttrs0 and
	 * styleableAttrs131.
	 */
	public static final int[] styleableAttrs33 = {
		2130968803, 2130968804, 2130968805, 2130968876, 2130968991, 2130968992, 2130968993, 2130968994,
		2130968995, 2130968996, 2130968997, 2130968998, 2130969005, 2130969071, 2130969334, 2130969503,
		2130969505, 2130969587, 2130969729, 2130969731, 2130969732, 2130969739, 2130969742, 2130969745
	};

	public static final int[] styleableAttrs34 = {
		2130969181, 2130969182
	};

	public static final int[] styleableAttrs35 = {
		16843173, 16843551, 16844359, 2130968628, 2130969166
	};

	/**
	 * Four ids. The first two and the last, 16843015, 2130968710 and 2130968720, also appear in
	 * styleableAttrs78.
	 */
	public static final int[] styleableAttrs36 = {
		16843015, 2130968710, 2130968720, 2130968721
	};

	/**
	 * A long table with no named positions. It shares long runs of the same values with
	 * styleableAttrs38, 40 and 65, for example the ids from 2130969183 onward. Each is an
	 * independent array, so an edit to one changes none of the others.
	 */
	public static final int[] styleableAttrs37 = {
		16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
		16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
		16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968633,
		2130968668, 2130968669, 2130968670, 2130968741, 2130968858, 2130968859, 2130968942, 2130969040,
		2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048,
		2130969049, 2130969050, 2130969051, 2130969052, 2130969054, 2130969055, 2130969056, 2130969057,
		2130969058, 2130969080, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188,
		2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196,
		2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204,
		2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212,
		2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220,
		2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228,
		2130969230, 2130969231, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240,
		2130969241, 2130969244, 2130969255, 2130969395, 2130969396, 2130969440, 2130969447, 2130969453,
		2130969472, 2130969473, 2130969474, 2130969769, 2130969771, 2130969773, 2130969807
	};

	/**
	 * Differs from styleableAttrs37 in several places. For example, it holds 2130969249, which
	 * styleableAttrs37 lacks, and it has no 2130969807. A position in one array therefore does not
	 * select the same id in the other.
	 */
	public static final int[] styleableAttrs38 = {
		16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
		16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
		16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968668, 2130968669, 2130968670,
		2130968741, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968855, 2130968858,
		2130968859, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046,
		2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969054, 2130969055,
		2130969056, 2130969057, 2130969058, 2130969080, 2130969174, 2130969183, 2130969184, 2130969185,
		2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193,
		2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201,
		2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209,
		2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217,
		2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225,
		2130969226, 2130969227, 2130969228, 2130969230, 2130969231, 2130969235, 2130969236, 2130969237,
		2130969238, 2130969239, 2130969240, 2130969241, 2130969244, 2130969249, 2130969255
	};

	public static final int[] styleableAttrs39 = {
		2130968861, 2130969452
	};

	/**
	 * Close to styleableAttrs37 but not equal to it. For example, it includes 16843189 and
	 * 16843190 and lacks 2130969201 in the later run. Literal indexes taken from one of these
	 * arrays do not carry over to the other.
	 */
	public static final int[] styleableAttrs40 = {
		16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
		16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
		16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
		2130968632, 2130968633, 2130968668, 2130968669, 2130968670, 2130968741, 2130968854, 2130968858,
		2130968859, 2130968922, 2130968942, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044,
		2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052,
		2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969080, 2130969183, 2130969184,
		2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192,
		2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200,
		2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209,
		2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217,
		2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969225, 2130969226,
		2130969227, 2130969228, 2130969230, 2130969231, 2130969235, 2130969236, 2130969237, 2130969238,
		2130969239, 2130969240, 2130969241, 2130969244, 2130969255, 2130969395, 2130969396, 2130969440,
		2130969447, 2130969453, 2130969474, 2130969771, 2130969773
	};

	public static final int[] styleableAttrs41 = {
		2130969165, 2130969585
	};

	/**
	 * Opens with 16842931, the same value that is the only entry of styleableAttrs1 and the first
	 * entry of styleableAttrs67.
	 */
	public static final int[] styleableAttrs42 = {
		16842931, 2130969178, 2130969179, 2130969180, 2130969229, 2130969242, 2130969243
	};

	public static final int[] styleableAttrs43 = {
		2130968641, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968907,
		2130968908, 2130968909, 2130969341
	};

	public static final int[] styleableAttrs44 = {
		2130968639, 2130968640, 2130968667, 2130968811, 2130968947, 2130969074, 2130969554, 2130969708
	};

	public static final int[] styleableAttrs45 = {
		2130968962
	};

	public static final int[] styleableAttrs46 = {
		2130968802, 2130968962, 2130968999, 2130969090, 2130969536, 2130969540
	};

	/**
	 * Two named positions: index 0 is 2130968671 and index 1 is 2130968672.
	 */
	public static final int[] styleableAttrs47 = {
		2130968671, 2130968672
	};
	public static final int styleableAttrs47_index0 = 0;
	public static final int styleableAttrs47_index1 = 1;

	public static final int[] styleableAttrs48 = {
		16842766, 2130968659, 2130968660, 2130968685, 2130968962, 2130968976, 2130969013, 2130969014,
		2130969090, 2130969101, 2130969332, 2130969467, 2130969495, 2130969517, 2130969525, 2130969536,
		2130969797
	};

	/**
	 * Its single entry, 2130968671, is also position 0 of styleableAttrs47, so both index
	 * constants equal 0 and select that id.
	 */
	public static final int[] styleableAttrs49 = {
		2130968671
	};
	public static final int styleableAttrs49_index0 = 0;

	public static final int[] styleableAttrs50 = {
		2130969154, 2130969260
	};

	public static final int[] styleableAttrs51 = {
		2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067
	};

	/**
	 * Ten ids with no position constants. Valid literal indexes run from 0 to 9.
	 */
	public static final int[] styleableAttrs52 = {
		16844082, 16844083, 16844095, 16844143, 16844144, 2130969059, 2130969068, 2130969069, 2130969070,
		2130969778
	};

	/**
	 * Three ids, all named below. Index 2 selects 2130969072.
	 */
	public static final int[] styleableAttrs53 = {
		16843017, 16843264, 2130969072
	};
	public static final int styleableAttrs53_index0 = 0;
	public static final int styleableAttrs53_index1 = 1;
	public static final int styleableAttrs53_index2 = 2;

	/**
	 * Three ids. styleableAttrs55 holds the first and last of them, 16842755 and 16842961, so
	 * position 1 selects a different value in each array.
	 */
	public static final int[] styleableAttrs54 = {
		16842755, 16842960, 16842961
	};

	public static final int[] styleableAttrs55 = {
		16842755, 16842961
	};

	public static final int[] styleableAttrs56 = {
		16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
		16844049, 16844050, 16844051
	};

	public static final int[] styleableAttrs57 = {
		16843173, 16844052
	};

	public static final int[] styleableAttrs58 = {
		2130968630, 2130968682, 2130968704, 2130968877, 2130968897, 2130969116, 2130969117, 2130969118,
		2130969119, 2130969423, 2130969497, 2130969498, 2130969500, 2130969809
	};

	/**
	 * Seven ids that match positions 13 to 19 of styleableAttrs23, in the same order. So
	 * styleableAttrs59[i] equals styleableAttrs23[i + 13] for i from 0 to 6.
	 */
	public static final int[] styleableAttrs59 = {
		2130969282, 2130969283, 2130969284, 2130969425, 2130969427, 2130969428, 2130969431
	};

	public static final int[] styleableAttrs60 = {
		16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
		16843560, 16843770, 16843840, 2130968899, 2130969073, 2130969395, 2130969397, 2130969769, 2130969771,
		2130969773
	};

	/**
	 * Twenty-one ids, close to styleableAttrs63. Both arrays hold 2130969811 through 2130969814,
	 * at positions 16 to 19 here and 17 to 20 there, so the same literal index does not pick the
	 * same id.
	 */
	public static final int[] styleableAttrs61 = {
		16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
		16843840, 2130968899, 2130969073, 2130969395, 2130969397, 2130969771, 2130969773, 2130969811,
		2130969812, 2130969813, 2130969814, 2130969815
	};

	public static final int[] styleableAttrs62 = {
		2130968899, 2130968942, 2130969073, 2130969163, 2130969397, 2130969440, 2130969442, 2130969443,
		2130969444, 2130969445, 2130969548, 2130969771
	};

	/**
	 * Twenty-one ids. Position 16, 2130969810, is absent from styleableAttrs61, which shifts the
	 * later entries by one place relative to that array.
	 */
	public static final int[] styleableAttrs63 = {
		16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
		16843840, 2130968899, 2130969073, 2130969395, 2130969397, 2130969771, 2130969773, 2130969810,
		2130969811, 2130969812, 2130969813, 2130969814
	};

	public static final int[] styleableAttrs64 = {
		2130969073, 2130969397, 2130969398, 2130969399, 2130969415, 2130969417, 2130969418, 2130969775,
		2130969776, 2130969777, 2130969804, 2130969805, 2130969806
	};

	/**
	 * A long unnamed table. Its last four entries, 2130969331, 2130969336, 2130969343 and
	 * 2130969347, occur in none of the other long tables shown here.
	 */
	public static final int[] styleableAttrs65 = {
		16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
		2130968668, 2130968669, 2130968670, 2130968741, 2130968858, 2130968859, 2130969080, 2130969183,
		2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191,
		2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199,
		2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207,
		2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215,
		2130969216, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224,
		2130969225, 2130969226, 2130969227, 2130969228, 2130969230, 2130969231, 2130969235, 2130969236,
		2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969244, 2130969255, 2130969331,
		2130969336, 2130969343, 2130969347
	};

	public static final int[] styleableAttrs66 = {
		16842927, 16842948, 16843046, 16843047, 16843048, 2130968928, 2130968936, 2130969337, 2130969535
	};

	public static final int[] styleableAttrs67 = {
		16842931, 16842996, 16842997, 16843137
	};

	/**
	 * Two ids, each named below: index 0 selects 2130969120 and index 1 selects 2130969124.
	 */
	public static final int[] styleableAttrs68 = {
		2130969120, 2130969124
	};
	public static final int styleableAttrs68_index0 = 0;
	public static final int styleableAttrs68_index1 = 1;

	public static final int[] styleableAttrs69 = {
		16843436, 16843437
	};

	public static final int[] styleableAttrs70 = {
		2130968652, 2130968653, 2130968654, 2130968655
	};

	public static final int[] styleableAttrs71 = {
		2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290
	};

	/**
	 * Six ids, with constants for every position from 0 to 5. Index 5 selects 2130969544, the last
	 * element.
	 */
	public static final int[] styleableAttrs72 = {
		16843296, 16843916, 2130969541, 2130969542, 2130969543, 2130969544
	};
	public static final int styleableAttrs72_index0 = 0;
	public static final int styleableAttrs72_index1 = 1;
	public static final int styleableAttrs72_index2 = 2;
	public static final int styleableAttrs72_index3 = 3;
	public static final int styleableAttrs72_index4 = 4;
	public static final int styleableAttrs72_index5 = 5;

	/**
	 * Twenty-two ids at positions 0 to 21.
	 */
	public static final int[] styleableAttrs73 = {
		16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968659, 2130968660, 2130968885,
		2130968962, 2130969102, 2130969104, 2130969105, 2130969106, 2130969108, 2130969109, 2130969495,
		2130969517, 2130969525, 2130969588, 2130969589, 2130969744
	};
	/**
	 * Constants name positions 0 to 16 and 19 to 21. Index0 selects 16842964 and index9 selects
	 * 2130968962.
	 */
	public static final int styleableAttrs73_index0 = 0;
	public static final int styleableAttrs73_index1 = 1;
	public static final int styleableAttrs73_index2 = 2;
	public static final int styleableAttrs73_index3 = 3;
	public static final int styleableAttrs73_index4 = 4;
	public static final int styleableAttrs73_index5 = 5;
	public static final int styleableAttrs73_index6 = 6;
	public static final int styleableAttrs73_index7 = 7;
	public static final int styleableAttrs73_index8 = 8;
	public static final int styleableAttrs73_index9 = 9;
	public static final int styleableAttrs73_index10 = 10;
	public static final int styleableAttrs73_index11 = 11;
	public static final int styleableAttrs73_index12 = 12;
	public static final int styleableAttrs73_index13 = 13;
	public static final int styleableAttrs73_index14 = 14;
	public static final int styleableAttrs73_index15 = 15;
	public static final int styleableAttrs73_index16 = 16;
	/**
	 * No constants exist for positions 17 and 18, which hold 2130969517 and 2130969525, so
	 * numbering resumes at 19 with 2130969588.
	 */
	public static final int styleableAttrs73_index19 = 19;
	public static final int styleableAttrs73_index20 = 20;
	public static final int styleableAttrs73_index21 = 21;

	/**
	 * Three ids, all named below. The last two, 2130969514 and 2130969547, also end
	 * styleableAttrs29.
	 */
	public static final int[] styleableAttrs74 = {
		2130968746, 2130969514, 2130969547
	};
	public static final int styleableAttrs74_index0 = 0;
	public static final int styleableAttrs74_index1 = 1;
	public static final int styleableAttrs74_index2 = 2;

	/**
	 * Ten ids. Named positions below skip 0, which holds 16843277, and 5, which holds 2130969411.
	 */
	public static final int[] styleableAttrs75 = {
		16843277, 2130968912, 2130968913, 2130968914, 2130968915, 2130969411, 2130969479, 2130969826,
		2130969827, 2130969828
	};
	public static final int styleableAttrs75_index1 = 1;
	public static final int styleableAttrs75_index2 = 2;
	public static final int styleableAttrs75_index3 = 3;
	public static final int styleableAttrs75_index4 = 4;
	/**
	 * Numbering jumps from 4 to 6. Index 6 selects 2130969479 and index 9 selects 2130969828, the
	 * last element.
	 */
	public static final int styleableAttrs75_index6 = 6;
	public static final int styleableAttrs75_index7 = 7;
	public static final int styleableAttrs75_index8 = 8;
	public static final int styleableAttrs75_index9 = 9;

	/**
	 * Ten ids, with constants for every position from 0 to 9.
	 */
	public static final int[] styleableAttrs76 = {
		16843191, 16843192, 16843193, 16843194, 2130969135, 2130969147, 2130969148, 2130969155,
		2130969156, 2130969160
	};
	public static final int styleableAttrs76_index0 = 0;
	public static final int styleableAttrs76_index1 = 1;
	public static final int styleableAttrs76_index2 = 2;
	public static final int styleableAttrs76_index3 = 3;
	public static final int styleableAttrs76_index4 = 4;
	public static final int styleableAttrs76_index5 = 5;
	public static final int styleableAttrs76_index6 = 6;
	public static final int styleableAttrs76_index7 = 7;
	public static final int styleableAttrs76_index8 = 8;
	public static final int styleableAttrs76_index9 = 9;

	/**
	 * Thirteen unnamed ids. Its tail, 2130969517, 2130969525, 2130969579, 2130969588 and
	 * 2130969589, overlaps with the tails of styleableAttrs73 and styleableAttrs114.
	 */
	public static final int[] styleableAttrs77 = {
		16843237, 2130968725, 2130968748, 2130968750, 2130968751, 2130968752, 2130968753, 2130969495,
		2130969517, 2130969525, 2130969579, 2130969588, 2130969589
	};

	/**
	 * Eleven ids. Constants below cover positions 0 to 4 and 6 to 10.
	 */
	public static final int[] styleableAttrs78 = {
		16843015, 2130968710, 2130968712, 2130968714, 2130968715, 2130968720, 2130968740, 2130968755,
		2130968978, 2130968984, 2130969798
	};
	public static final int styleableAttrs78_index0 = 0;
	public static final int styleableAttrs78_index1 = 1;
	public static final int styleableAttrs78_index2 = 2;
	public static final int styleableAttrs78_index3 = 3;
	public static final int styleableAttrs78_index4 = 4;
	/**
	 * No constant names position 5, which holds 2130968720, so the numbering resumes at 6 with
	 * 2130968740.
	 */
	public static final int styleableAttrs78_index6 = 6;
	public static final int styleableAttrs78_index7 = 7;
	public static final int styleableAttrs78_index8 = 8;
	public static final int styleableAttrs78_index9 = 9;
	public static final int styleableAttrs78_index10 = 10;

	public static final int[] styleableAttrs79 = {
		2130969580, 2130969581
	};

	public static final int[] styleableAttrs80 = {
		2130968929, 2130968934, 2130968935, 2130968937, 2130969171
	};

	/**
	 * Two ids. Index 0 selects 2130968720, which styleableAttrs78 holds at position 5, and index 1
	 * selects 2130969798, which is also the last entry of styleableAttrs78.
	 */
	public static final int[] styleableAttrs81 = {
		2130968720, 2130969798
	};
	public static final int styleableAttrs81_index0 = 0;
	public static final int styleableAttrs81_index1 = 1;

	/**
	 * The pair 2130969517, 2130969525, with both positions named. The same two ids sit at unnamed
	 * positions in styleableAttrs73 and styleableAttrs129.
	 */
	public static final int[] styleableAttrs82 = {
		2130969517, 2130969525
	};
	public static final int styleableAttrs82_index0 = 0;
	public static final int styleableAttrs82_index1 = 1;

	public static final int[] styleableAttrs83 = {
		2130969711, 2130969712, 2130969713, 2130969762, 2130969763, 2130969764
	};

	/**
	 * Three ids, all named. styleableAttrs85 differs only at position 0, so index1 and index2
	 * select the same values in both arrays.
	 */
	public static final int[] styleableAttrs84 = {
		16843958, 16844159, 2130969259
	};
	public static final int styleableAttrs84_index0 = 0;
	public static final int styleableAttrs84_index1 = 1;
	public static final int styleableAttrs84_index2 = 2;

	/**
	 * Index 0 selects 16842804, where styleableAttrs84 has 16843958 at that position.
	 */
	public static final int[] styleableAttrs85 = {
		16842804, 16844159, 2130969259
	};
	public static final int styleableAttrs85_index0 = 0;
	public static final int styleableAttrs85_index1 = 1;
	public static final int styleableAttrs85_index2 = 2;

	/**
	 * Two ids, each named below: index 0 selects 2130968790 and index 1 selects 2130969164.
	 */
	public static final int[] styleableAttrs86 = {
		2130968790, 2130969164
	};
	public static final int styleableAttrs86_index0 = 0;
	public static final int styleableAttrs86_index1 = 1;

	public static final int[] styleableAttrs87 = {
		2130969278, 2130969280, 2130969405, 2130969597, 2130969730
	};

	public static final int[] styleableAttrs88 = {
		16842766, 16842960, 16843156, 16843230, 16843231, 16843232
	};

	/**
	 * Twenty-three unnamed ids, so valid literal indexes run from 0 to 22.
	 */
	public static final int[] styleableAttrs89 = {
		16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
		16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968629, 2130968862,
		2130969108, 2130969109, 2130969414, 2130969530, 2130969752
	};

	public static final int[] styleableAttrs90 = {
		16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969466, 2130969590
	};

	public static final int[] styleableAttrs91 = {
		2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353
	};

	/**
	 * Ten unnamed ids. They include 2130969440 and 2130969771, values that also recur in the long
	 * tables above.
	 */
	public static final int[] styleableAttrs92 = {
		2130968632, 2130968633, 2130968942, 2130969394, 2130969396, 2130969440, 2130969472, 2130969473,
		2130969474, 2130969771
	};

	public static final int[] styleableAttrs93 = {
		2130969416, 2130969419
	};

	public static final int[] styleableAttrs94 = {
		2130968636, 2130968898, 2130969174, 2130969355, 2130969395, 2130969537
	};

	public static final int[] styleableAttrs95 = {
		2130968916, 2130969175
	};

	public static final int[] styleableAttrs96 = {
		2130969639, 2130969640, 2130969641
	};

	public static final int[] styleableAttrs97 = {
		16843093, 16843097, 16843173, 2130969281, 2130969517
	};

	public static final int[] styleableAttrs98 = {
		2130968659, 2130968962, 2130969133, 2130969134, 2130969139, 2130969140, 2130969144, 2130969145,
		2130969146, 2130969158, 2130969159, 2130969160, 2130969169, 2130969338
	};

	public static final int[] styleableAttrs99 = {
		2130969083, 2130969142, 2130969340, 2130969425, 2130969431
	};

	/**
	 * Thirty-five unnamed ids, so valid literal indexes run from 0 to 34.
	 */
	public static final int[] styleableAttrs100 = {
		16842931, 16842964, 16842973, 16843039, 2130968688, 2130968934, 2130968935, 2130968953,
		2130968962, 2130969083, 2130969134, 2130969136, 2130969138, 2130969139, 2130969140, 2130969141,
		2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153,
		2130969157, 2130969160, 2130969161, 2130969338, 2130969517, 2130969525, 2130969591, 2130969592,
		2130969593, 2130969594, 2130969753
	};

	public static final int[] styleableAttrs101 = {
		2130968787, 2130969637
	};

	/**
	 * Nineteen unnamed ids, ascending from 2130968642 to 2130969756.
	 */
	public static final int[] styleableAttrs102 = {
		2130968642, 2130968939, 2130968940, 2130968941, 2130969258, 2130969327, 2130969335, 2130969400,
		2130969409, 2130969421, 2130969496, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566,
		2130969754, 2130969755, 2130969756
	};

	public static final int[] styleableAttrs103 = {
		16843126, 16843465, 2130969422
	};

	public static final int[] styleableAttrs104 = {
		2130969576
	};

	public static final int[] styleableAttrs105 = {
		16842972, 16843551, 2130969217, 2130969395, 2130969807
	};

	/**
	 * A single id, named below as position 0. The same value is position 1 of styleableAttrs32.
	 */
	public static final int[] styleableAttrs106 = {
		2130969313
	};
	public static final int styleableAttrs106_index0 = 0;

	public static final int[] styleableAttrs107 = {
		2130969345, 2130969799
	};

	public static final int[] styleableAttrs108 = {
		2130969424, 2130969430
	};

	/**
	 * Twelve unnamed ids that open with three smaller values, 16842948, 16842987 and 16842993.
	 */
	public static final int[] styleableAttrs109 = {
		16842948, 16842987, 16842993, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019,
		2130969176, 2130969494, 2130969553, 2130969568
	};

	public static final int[] styleableAttrs110 = {
		2130969128
	};

	/**
	 * A single id, 2130968678, named as position 0 below.
	 */
	public static final int[] styleableAttrs111 = {
		2130968678
	};
	public static final int styleableAttrs111_index0 = 0;

	public static final int[] styleableAttrs112 = {
		16842970, 16843039, 16843296, 16843364, 2130968792, 2130968853, 2130968918, 2130969076,
		2130969110, 2130969173, 2130969475, 2130969476, 2130969506, 2130969507, 2130969595, 2130969604,
		2130969808
	};

	/**
	 * Ten ids, each with a named position. Index 5 selects 2130968886, because 2130968885 is not
	 * in the list.
	 */
	public static final int[] styleableAttrs113 = {
		2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968886, 2130968887, 2130968888,
		2130968889, 2130968890
	};
	public static final int styleableAttrs113_index0 = 0;
	public static final int styleableAttrs113_index1 = 1;
	public static final int styleableAttrs113_index2 = 2;
	public static final int styleableAttrs113_index3 = 3;
	public static final int styleableAttrs113_index4 = 4;
	public static final int styleableAttrs113_index5 = 5;
	public static final int styleableAttrs113_index6 = 6;
	public static final int styleableAttrs113_index7 = 7;
	public static final int styleableAttrs113_index8 = 8;
	public static final int styleableAttrs113_index9 = 9;

	/**
	 * Eleven unnamed ids, which end with 2130969517, 2130969525, 2130969588 and 2130969589.
	 */
	public static final int[] styleableAttrs114 = {
		2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130969517,
		2130969525, 2130969588, 2130969589
	};

	/**
	 * Twenty-two unnamed ids, so valid literal indexes run from 0 to 21.
	 */
	public static final int[] styleableAttrs115 = {
		16842766, 16842788, 16843078, 16843486, 16843487, 2130969081, 2130969082, 2130969167, 2130969168,
		2130969709, 2130969710, 2130969714, 2130969715, 2130969716, 2130969720, 2130969721, 2130969722,
		2130969726, 2130969758, 2130969759, 2130969760, 2130969765
	};

	public static final int[] styleableAttrs116 = {
		2130969550, 2130969551, 2130969552
	};

	/**
	 * Ten ids, with constants for every position from 0 to 9. Index 6 selects 2130968962.
	 */
	public static final int[] styleableAttrs117 = {
		16843039, 2130968613, 2130968634, 2130968656, 2130968659, 2130968660, 2130968962, 2130969328,
		2130969517, 2130969525
	};
	public static final int styleableAttrs117_index0 = 0;
	public static final int styleableAttrs117_index1 = 1;
	public static final int styleableAttrs117_index2 = 2;
	public static final int styleableAttrs117_index3 = 3;
	public static final int styleableAttrs117_index4 = 4;
	public static final int styleableAttrs117_index5 = 5;
	public static final int styleableAttrs117_index6 = 6;
	public static final int styleableAttrs117_index7 = 7;
	public static final int styleableAttrs117_index8 = 8;
	public static final int styleableAttrs117_index9 = 9;

	public static final int[] styleableAttrs118 = {
		16842930, 16843126, 16843131, 16843362, 2130969461
	};

	public static final int[] styleableAttrs119 = {
		16842960, 2130968860
	};

	/**
	 * Same contents and order as styleableAttrs7, but held in a separate array object.
	 */
	public static final int[] styleableAttrs120 = {
		16843036, 16843156, 16843157, 16843158, 16843532, 16843533
	};

	public static final int[] styleableAttrs121 = {
		16843161
	};

	public static final int[] styleableAttrs122 = {
		2130968919
	};

	/**
	 * Fourteen unnamed ids, so valid literal indexes run from 0 to 13.
	 */
	public static final int[] styleableAttrs123 = {
		16843044, 16843045, 16843074, 2130969538, 2130969561, 2130969605, 2130969606, 2130969608,
		2130969717, 2130969718, 2130969719, 2130969757, 2130969767, 2130969768
	};

	public static final int[] styleableAttrs124 = {
		2130969798
	};

	public static final int[] styleableAttrs125 = {
		16842754, 16842994, 16843087
	};

	/**
	 * Twenty-six unnamed ids, ascending from 2130969609 to 2130969636. Some ids are missing, for
	 * example 2130969631 and 2130969633.
	 */
	public static final int[] styleableAttrs126 = {
		2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616,
		2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624,
		2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969632, 2130969634,
		2130969635, 2130969636
	};

	/**
	 * Sixteen ids at positions 0 to 15.
	 */
	public static final int[] styleableAttrs127 = {
		16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
		16843108, 16843692, 16844165, 2130969060, 2130969069, 2130969642, 2130969697
	};
	/**
	 * Constants name positions 0 to 10, 12 and 14.
	 */
	public static final int styleableAttrs127_index0 = 0;
	public static final int styleableAttrs127_index1 = 1;
	public static final int styleableAttrs127_index2 = 2;
	public static final int styleableAttrs127_index3 = 3;
	public static final int styleableAttrs127_index4 = 4;
	public static final int styleableAttrs127_index5 = 5;
	public static final int styleableAttrs127_index6 = 6;
	public static final int styleableAttrs127_index7 = 7;
	public static final int styleableAttrs127_index8 = 8;
	public static final int styleableAttrs127_index9 = 9;
	public static final int styleableAttrs127_index10 = 10;
	/**
	 * Index 12 selects 2130969060 and index 14 selects 2130969642. Positions 11, 13 and 15, which
	 * hold 16844165, 2130969069 and 2130969697, have no constants.
	 */
	public static final int styleableAttrs127_index12 = 12;
	public static final int styleableAttrs127_index14 = 14;

	/**
	 * A single id, 2130969692, named as position 0 below.
	 */
	public static final int[] styleableAttrs128 = {
		2130969692
	};
	public static final int styleableAttrs128_index0 = 0;

	/**
	 * Sixty-seven ids at positions 0 to 66.
	 */
	public static final int[] styleableAttrs129 = {
		16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968693, 2130968694,
		2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702,
		2130968703, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 2130968968,
		2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968979, 2130968980, 2130968981,
		2130968982, 2130968983, 2130968985, 2130968986, 2130968990, 2130969085, 2130969086, 2130969087,
		2130969088, 2130969093, 2130969094, 2130969095, 2130969096, 2130969435, 2130969436, 2130969437,
		2130969438, 2130969439, 2130969449, 2130969450, 2130969451, 2130969463, 2130969464, 2130969465,
		2130969517, 2130969525, 2130969571, 2130969572, 2130969573, 2130969574, 2130969575, 2130969601,
		2130969602, 2130969603
	};
	/**
	 * Index0 selects 16842766, and index7 selects 2130968693, the first of the larger ids.
	 * Constants run without gaps from 0 to 56.
	 */
	public static final int styleableAttrs129_index0 = 0;
	public static final int styleableAttrs129_index1 = 1;
	public static final int styleableAttrs129_index2 = 2;
	public static final int styleableAttrs129_index3 = 3;
	public static final int styleableAttrs129_index4 = 4;
	public static final int styleableAttrs129_index5 = 5;
	public static final int styleableAttrs129_index6 = 6;
	public static final int styleableAttrs129_index7 = 7;
	public static final int styleableAttrs129_index8 = 8;
	public static final int styleableAttrs129_index9 = 9;
	public static final int styleableAttrs129_index10 = 10;
	public static final int styleableAttrs129_index11 = 11;
	public static final int styleableAttrs129_index12 = 12;
	public static final int styleableAttrs129_index13 = 13;
	public static final int styleableAttrs129_index14 = 14;
	public static final int styleableAttrs129_index15 = 15;
	public static final int styleableAttrs129_index16 = 16;
	public static final int styleableAttrs129_index17 = 17;
	public static final int styleableAttrs129_index18 = 18;
	public static final int styleableAttrs129_index19 = 19;
	public static final int styleableAttrs129_index20 = 20;
	public static final int styleableAttrs129_index21 = 21;
	public static final int styleableAttrs129_index22 = 22;
	public static final int styleableAttrs129_index23 = 23;
	public static final int styleableAttrs129_index24 = 24;
	public static final int styleableAttrs129_index25 = 25;
	public static final int styleableAttrs129_index26 = 26;
	public static final int styleableAttrs129_index27 = 27;
	public static final int styleableAttrs129_index28 = 28;
	public static final int styleableAttrs129_index29 = 29;
	public static final int styleableAttrs129_index30 = 30;
	public static final int styleableAttrs129_index31 = 31;
	public static final int styleableAttrs129_index32 = 32;
	public static final int styleableAttrs129_index33 = 33;
	public static final int styleableAttrs129_index34 = 34;
	public static final int styleableAttrs129_index35 = 35;
	public static final int styleableAttrs129_index36 = 36;
	public static final int styleableAttrs129_index37 = 37;
	public static final int styleableAttrs129_index38 = 38;
	public static final int styleableAttrs129_index39 = 39;
	public static final int styleableAttrs129_index40 = 40;
	public static final int styleableAttrs129_index41 = 41;
	public static final int styleableAttrs129_index42 = 42;
	public static final int styleableAttrs129_index43 = 43;
	public static final int styleableAttrs129_index44 = 44;
	public static final int styleableAttrs129_index45 = 45;
	public static final int styleableAttrs129_index46 = 46;
	public static final int styleableAttrs129_index47 = 47;
	public static final int styleableAttrs129_index48 = 48;
	public static final int styleableAttrs129_index49 = 49;
	public static final int styleableAttrs129_index50 = 50;
	public static final int styleableAttrs129_index51 = 51;
	public static final int styleableAttrs129_index52 = 52;
	public static final int styleableAttrs129_index53 = 53;
	public static final int styleableAttrs129_index54 = 54;
	public static final int styleableAttrs129_index55 = 55;
	public static final int styleableAttrs129_index56 = 56;
	/**
	 * No constants exist for positions 57 and 58, which hold 2130969517 and 2130969525. Numbering
	 * resumes at 59, which selects 2130969571, and ends at 66, which selects 2130969603.
	 */
	public static final int styleableAttrs129_index59 = 59;
	public static final int styleableAttrs129_index60 = 60;
	public static final int styleableAttrs129_index61 = 61;
	public static final int styleableAttrs129_index62 = 62;
	public static final int styleableAttrs129_index63 = 63;
	public static final int styleableAttrs129_index64 = 64;
	public static final int styleableAttrs129_index65 = 65;
	public static final int styleableAttrs129_index66 = 66;

	/**
	 * Three ids, all named. Index 0 selects 16842804, the value that also opens styleableAttrs16,
	 * 17, 28 and 85.
	 */
	public static final int[] styleableAttrs130 = {
		16842804, 2130968974, 2130968975
	};
	public static final int styleableAttrs130_index0 = 0;
	public static final int styleableAttrs130_index1 = 1;
	public static final int styleableAttrs130_index2 = 2;

	/**
	 * Thirty unnamed ids. Positions 5 to 10 hold 2130968863 through 2130968868, the same run that
	 * styleableAttrs0 holds at positions 3 to 8.
	 */
	public static final int[] styleableAttrs131 = {
		16842927, 16843072, 2130968711, 2130968800, 2130968801, 2130968863, 2130968864, 2130968865,
		2130968866, 2130968867, 2130968868, 2130969277, 2130969279, 2130969329, 2130969338, 2130969403,
		2130969404, 2130969461, 2130969596, 2130969598, 2130969599, 2130969729, 2130969733, 2130969734,
		2130969735, 2130969736, 2130969737, 2130969738, 2130969740, 2130969741
	};

	public static final int[] styleableAttrs132 = {
		16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968659
	};

	public static final int[] styleableAttrs133 = {
		16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
		16843770, 16843840, 2130969769
	};

	/**
	 * Eleven unnamed ids, so valid literal indexes run from 0 to 10.
	 */
	public static final int[] styleableAttrs134 = {
		16842960, 2130968649, 2130968856, 2130968857, 2130968957, 2130969175, 2130969392, 2130969440,
		2130969569, 2130969770, 2130969772
	};

	public static final int[] styleableAttrs135 = {
		2130968860, 2130969488, 2130969489, 2130969490, 2130969491
	};

	/**
	 * Five unnamed ids that start with 16842752, the smallest value in any array here.
	 */
	public static final int[] styleableAttrs136 = {
		16842752, 16842970, 2130969426, 2130969429, 2130969707
	};

	public static final int[] styleableAttrs137 = {
		16842964, 2130968659, 2130968660
	};

	public static final int[] styleableAttrs138 = {
		16842948
	};

	/**
	 * The last table: three ids, 16842960, 16842994 and 16842995, at positions 0 to 2, with no
	 * named positions.
	 */
	public static final int[] styleableAttrs139 = {
		16842960, 16842994, 16842995
	};
}
