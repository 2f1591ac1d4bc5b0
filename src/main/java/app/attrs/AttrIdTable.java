/*
 * Holds a fixed catalogue of integer ID groups as public static final int arrays, numbered
 * attrSet001 through attrSet107, so other code can pick a group by field name without building
 * anything at run time. Each array is filled by its initializer when the class is first loaded,
 * and no method here reads or changes them afterwards. Many groups are zero-length, so code
 * looping over one of those simply does nothing. The same values turn up in several groups:
 * attrSet009 and attrSet092 hold the same six numbers, yet they are separate array objects.
 */
package app.attrs;

/**
 * The class is final and declares no members besides the arrays, so the compiler-supplied default
 * constructor makes instances with no state, and every use goes through the static fields. Within
 * each non-empty array the values appear in ascending order, and none repeats inside one array.
 * The final modifier fixes only which array each field refers to, not its elements, so a write
 * such as attrSet003[0] = 0 from any caller would be seen by every other reader of that field.
 */
public final class AttrIdTable {
    // AttrSet 001
    public static final int[] attrSet001 = {
            2130968951, 2130968953
    };
    // AttrSet 002 : 无属性
    public static final int[] attrSet002 = {
    };
    // AttrSet 003
    public static final int[] attrSet003 = {
            16842931
    };
    // AttrSet 004
    public static final int[] attrSet004 = {
            16843071
    };
    // AttrSet 005 : 无属性
    public static final int[] attrSet005 = {
    };
    // AttrSet 006
    public static final int[] attrSet006 = {
            2130968642, 2130968643, 2130968744, 2130968924, 2130969210, 2130969290
    };
    // AttrSet 007
    public static final int[] attrSet007 = {
            2130968868, 2130968954
    };
    // AttrSet 008 : 无属性
    public static final int[] attrSet008 = {
    };
    // AttrSet 009
    public static final int[] attrSet009 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    // AttrSet 010
    public static final int[] attrSet010 = {
            16842960, 16843161
    };
    // AttrSet 011
    public static final int[] attrSet011 = {
            16843161, 16843849, 16843850, 16843851
    };
    // AttrSet 012
    public static final int[] attrSet012 = {
            16842964, 16843919, 16844096, 2130968861, 2130968869, 2130969037
    };
    // AttrSet 013
    public static final int[] attrSet013 = {
            2130969197, 2130969198, 2130969199, 2130969200
    };
    // AttrSet 014
    public static final int[] attrSet014 = {
            2130969035, 2130969036
    };
    // AttrSet 015
    public static final int[] attrSet015 = {
            16843033, 2130969194, 2130969278, 2130969279
    };
    // AttrSet 016
    public static final int[] attrSet016 = {
            16843074, 2130969275, 2130969276, 2130969277
    };
    // AttrSet 017
    public static final int[] attrSet017 = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    // AttrSet 018 : 无属性
    public static final int[] attrSet018 = {
    };
    // AttrSet 019 : 无属性
    public static final int[] attrSet019 = {
    };
    // AttrSet 020
    public static final int[] attrSet020 = {
            2130968621, 2130968622, 2130968623, 2130968624, 2130968625, 2130968626, 2130968627,
            2130968628, 2130968629, 2130968630, 2130968631, 2130968632, 2130968633
    };
    // AttrSet 021 : 无属性
    public static final int[] attrSet021 = {
    };
    // AttrSet 022
    public static final int[] attrSet022 = {
            2130968645, 2130968877, 2130968878, 2130968879, 2130968880, 2130968931
    };
    // AttrSet 023 : 无属性
    public static final int[] attrSet023 = {
    };
    // AttrSet 024
    public static final int[] attrSet024 = {
            2130968651, 2130968652, 2130968654, 2130968655
    };
    // AttrSet 025
    public static final int[] attrSet025 = {
            2130968616
    };
    // AttrSet 026
    public static final int[] attrSet026 = {
            2130969135, 2130969165
    };
    // AttrSet 027
    public static final int[] attrSet027 = {
            16843071, 16843072, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689,
            2130968690, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777
    };
    // AttrSet 028 : 无属性
    public static final int[] attrSet028 = {
    };
    // AttrSet 029
    public static final int[] attrSet029 = {
            2130968694, 2130968709, 2130968710, 2130968711, 2130969185, 2130969186
    };
    // AttrSet 030
    public static final int[] attrSet030 = {
            2130968729, 2130968730, 2130968731, 2130968732
    };
    // AttrSet 031
    public static final int[] attrSet031 = {
            2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725,
            2130968726
    };
    // AttrSet 032 : 无属性
    public static final int[] attrSet032 = {
    };
    // AttrSet 033
    public static final int[] attrSet033 = {
            2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793,
            2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800
    };
    // AttrSet 034 : 无属性
    public static final int[] attrSet034 = {
    };
    // AttrSet 035
    public static final int[] attrSet035 = {
            2130968980, 2130968981
    };
    // AttrSet 036
    public static final int[] attrSet036 = {
            16843173, 16843551, 2130968617
    };
    // AttrSet 037
    public static final int[] attrSet037 = {
            16843015, 2130968676, 2130968683, 2130968684
    };
    // AttrSet 038
    public static final int[] attrSet038 = {
            16842948, 16843039, 16843040, 16843071, 16843072, 2130968648, 2130968649, 2130968692,
            2130968763, 2130968764, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988,
            2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997,
            2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006,
            2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969015,
            2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969024, 2130969025,
            2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969034
    };
    // AttrSet 039
    public static final int[] attrSet039 = {
            2130968765, 2130968863
    };
    // AttrSet 040
    public static final int[] attrSet040 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
            16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968648,
            2130968649, 2130968692, 2130968764, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987,
            2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996,
            2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005,
            2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014,
            2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969024,
            2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031
    };
    // AttrSet 041
    public static final int[] attrSet041 = {
            2130968972, 2130969201
    };
    // AttrSet 042
    public static final int[] attrSet042 = {
            16842931, 2130968977, 2130968978, 2130968979, 2130969023, 2130969032, 2130969033
    };
    // AttrSet 043
    public static final int[] attrSet043 = {
            2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807,
            2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816,
            2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825,
            2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130968832
    };
    // AttrSet 044
    public static final int[] attrSet044 = {
            2130968660, 2130968661
    };
    // AttrSet 045 : 无属性
    public static final int[] attrSet045 = {
    };
    // AttrSet 046
    public static final int[] attrSet046 = {
            2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895,
            2130968896, 2130968897, 2130968898, 2130968899, 2130968900
    };
    // AttrSet 047 : 无属性
    public static final int[] attrSet047 = {
    };
    // AttrSet 048
    public static final int[] attrSet048 = {
            2130968650
    };
    // AttrSet 049
    public static final int[] attrSet049 = {
            2130968967, 2130969039
    };
    // AttrSet 050
    public static final int[] attrSet050 = {
            2130968903
    };
    // AttrSet 051
    public static final int[] attrSet051 = {
            2130968913
    };
    // AttrSet 052
    public static final int[] attrSet052 = {
            2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911
    };
    // AttrSet 053 : 无属性
    public static final int[] attrSet053 = {
    };
    // AttrSet 054
    public static final int[] attrSet054 = {
            2130968914
    };
    // AttrSet 055
    public static final int[] attrSet055 = {
            16843017, 16843264, 2130968917
    };
    // AttrSet 056
    public static final int[] attrSet056 = {
            16842755, 16842960, 16842961
    };
    // AttrSet 057
    public static final int[] attrSet057 = {
            16842755, 16842961
    };
    // AttrSet 058 : 无属性
    public static final int[] attrSet058 = {
    };
    // AttrSet 059
    public static final int[] attrSet059 = {
            16843173, 16844052
    };
    // AttrSet 060
    public static final int[] attrSet060 = {
            16842948
    };
    // AttrSet 061 : 无属性
    public static final int[] attrSet061 = {
    };
    // AttrSet 062
    public static final int[] attrSet062 = {
            16842931, 16842996, 16842997, 16843137
    };
    // AttrSet 063
    public static final int[] attrSet063 = {
            16843436, 16843437
    };
    // AttrSet 064
    public static final int[] attrSet064 = {
            2130968717, 2130968947, 2130968948
    };
    // AttrSet 065
    public static final int[] attrSet065 = {
            2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065,
            2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074,
            2130969075
    };
    // AttrSet 066 : 无属性
    public static final int[] attrSet066 = {
    };
    // AttrSet 067
    public static final int[] attrSet067 = {
            2130969203, 2130969204
    };
    // AttrSet 068 : 无属性
    public static final int[] attrSet068 = {
    };
    // AttrSet 069
    public static final int[] attrSet069 = {
            2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148,
            2130969149, 2130969150, 2130969151, 2130969152
    };
    // AttrSet 070
    public static final int[] attrSet070 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    // AttrSet 071 : 无属性
    public static final int[] attrSet071 = {
    };
    // AttrSet 072 : 无属性
    public static final int[] attrSet072 = {
    };
    // AttrSet 073 : 无属性
    public static final int[] attrSet073 = {
    };
    // AttrSet 074
    public static final int[] attrSet074 = {
            2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128,
            2130969129, 2130969130, 2130969131, 2130969132
    };
    // AttrSet 075
    public static final int[] attrSet075 = {
            16843126, 16843465, 2130969100
    };
    // AttrSet 076
    public static final int[] attrSet076 = {
            2130969196
    };
    // AttrSet 077
    public static final int[] attrSet077 = {
            2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082,
            2130969083, 2130969084, 2130969085
    };
    // AttrSet 078
    public static final int[] attrSet078 = {
            2130968779, 2130968923, 2130968958, 2130969333
    };
    // AttrSet 079
    public static final int[] attrSet079 = {
            2130969101, 2130969104
    };
    // AttrSet 080 : 无属性
    public static final int[] attrSet080 = {
    };
    // AttrSet 081
    public static final int[] attrSet081 = {
            2130969302
    };
    // AttrSet 082
    public static final int[] attrSet082 = {
            2130968918, 2130969113, 2130969114, 2130969153, 2130969291
    };
    // AttrSet 083
    public static final int[] attrSet083 = {
            2130968955
    };
    // AttrSet 084
    public static final int[] attrSet084 = {
            2130968653
    };
    // AttrSet 085 : 无属性
    public static final int[] attrSet085 = {
    };
    // AttrSet 086
    public static final int[] attrSet086 = {
            2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177,
            2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183
    };
    // AttrSet 087
    public static final int[] attrSet087 = {
            2130969140
    };
    // AttrSet 088
    public static final int[] attrSet088 = {
            2130968680, 2130968759, 2130969154
    };
    // AttrSet 089
    public static final int[] attrSet089 = {
            2130969187, 2130969188
    };
    // AttrSet 090
    public static final int[] attrSet090 = {
            16843039, 2130968861, 2130969088
    };
    // AttrSet 091
    public static final int[] attrSet091 = {
            16842930, 16843126, 16843131, 16843362, 2130969116
    };
    // AttrSet 092
    public static final int[] attrSet092 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    // AttrSet 093
    public static final int[] attrSet093 = {
            16843161
    };
    // AttrSet 094 : 无属性
    public static final int[] attrSet094 = {
    };
    // AttrSet 095 : 无属性
    public static final int[] attrSet095 = {
    };
    // AttrSet 096
    public static final int[] attrSet096 = {
            16842754, 16842994, 16843087
    };
    // AttrSet 097
    public static final int[] attrSet097 = {
            2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222,
            2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231,
            2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969239, 2130969240, 2130969241
    };
    // AttrSet 098 : 无属性
    public static final int[] attrSet098 = {
    };
    // AttrSet 099 : 无属性
    public static final int[] attrSet099 = {
    };
    // AttrSet 100
    public static final int[] attrSet100 = {
            16842804, 2130968864, 2130968865
    };
    // AttrSet 101
    public static final int[] attrSet101 = {
            2130968620, 2130968718, 2130968845
    };
    // AttrSet 102 : 无属性
    public static final int[] attrSet102 = {
    };
    // AttrSet 103
    public static final int[] attrSet103 = {
            16842752, 16842970, 2130969102, 2130969103, 2130969270
    };
    // AttrSet 104
    public static final int[] attrSet104 = {
            16842964, 2130968645, 2130968646
    };
    // AttrSet 105
    public static final int[] attrSet105 = {
            16842960, 16842994, 16842995
    };
    // AttrSet 106
    public static final int[] attrSet106 = {
            2130969303, 2130969304, 2130969305
    };
    // AttrSet 107
    public static final int[] attrSet107 = {
            2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312,
            2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318
    };
}
