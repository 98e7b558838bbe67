/*
 * Holds one shared set of string arrays for FAQ screens, and each entry is whatever
 * UIUtils.getString returns for a fixed integer argument. Most arrays belong to a named family
 * with a title array of N entries and detail-title arrays numbered 1 to N. Several families also
 * have numbered content arrays whose lengths match the detail-title array of the same number.
 * getInstance returns a single instance kept in a nested holder class. Every array is built once,
 * in declaration order, when that instance is constructed. Nothing in the class rebuilds or
 * reassigns the arrays afterwards.
 */
package com.ellelor.faq;

import com.ellelor.utils.UIUtils;

/**
 * The class declares no constructor, so the implicit public one lets code also call new FaqList()
 * directly. Each instance made that way repeats every getString call and gets its own arrays,
 * separate from the ones on the instance getInstance returns.
 */
public class FaqList {
    // Lazily created singleton instance.
    private static class holdList {
        /**
         * Java initializes holdList only when it is first used, which is the first getInstance
         * call. The JVM runs that initialization once under its class-initialization lock, so
         * concurrent first callers all receive the same fully built object. If any getString call
         * throws while the fields below are filled, the first getInstance fails with
         * ExceptionInInitializerError, and later calls fail with NoClassDefFoundError instead of
         * retrying.
         */
        private static FaqList fl = new FaqList();
    }

    /**
     * Loading FaqList itself does not build the instance, because the instance lives in holdList
     * rather than in a static field of FaqList. Every call returns the same object, and its arrays
     * are public, non-final and mutable. A write to any element or field through one caller is
     * therefore seen by every other caller.
     */
    public static FaqList getInstance() {
        return holdList.fl;
    }

    /**
     * Four entries, with no numbered companion arrays. Each string is read once at construction.
     * If getString would later return different text for the same argument, these entries keep the
     * text read at that time.
     */
    public String[] faq_act = {UIUtils.getString(2131297221),
            UIUtils.getString(2131297225),
            UIUtils.getString(2131297219),
            UIUtils.getString(2131297224)};

    /**
     * The bp family has seven titles and seven detail-title arrays, faq_act_bp_Detail_title1
     * through faq_act_bp_Detail_title7. Those arrays hold 7, 2, 1, 4, 4, 1 and 4 entries.
     */
    public String[] faq_act_bp_title = {UIUtils.getString(2131297152),
            UIUtils.getString(2131297151),
            UIUtils.getString(2131297155),
            UIUtils.getString(2131297153),
            UIUtils.getString(2131297154),
            UIUtils.getString(2131297156),
            UIUtils.getString(2131297150)};
    /**
     * Seven entries, the same count as bp_contentId1, so any index from 0 to 6 is valid in both
     * arrays.
     */
    public String[] faq_act_bp_Detail_title1 = {UIUtils.getString(2131297508),
            UIUtils.getString(2131297519),
            UIUtils.getString(2131297520),
            UIUtils.getString(2131297521),
            UIUtils.getString(2131297522),
            UIUtils.getString(2131297523),
            UIUtils.getString(2131297524)};
    /**
     * Two entries, the same count as bp_contentId2.
     */
    public String[] faq_act_bp_Detail_title2 = {UIUtils.getString(2131297525),
            UIUtils.getString(2131297526)};
    /**
     * Holds a single entry, as bp_contentId3 does, so index 0 is the only valid index in either
     * array.
     */
    public String[] faq_act_bp_Detail_title3 = {UIUtils.getString(2131297509)};
    /**
     * Four entries, the same count as bp_contentId4.
     */
    public String[] faq_act_bp_Detail_title4 = {UIUtils.getString(2131297510),
            UIUtils.getString(2131297511),
            UIUtils.getString(2131297512),
            UIUtils.getString(2131297513)};
    /**
     * Four entries, the same count as bp_contentId5.
     */
    public String[] faq_act_bp_Detail_title5 = {UIUtils.getString(2131297514),
            UIUtils.getString(2131297515),
            UIUtils.getString(2131297516),
            UIUtils.getString(2131297517)};
    /**
     * One entry, the same count as bp_contentId6.
     */
    public String[] faq_act_bp_Detail_title6 = {UIUtils.getString(2131297518)};
    public String[] faq_act_bp_Detail_title7 = {UIUtils.getString(2131297742),
            UIUtils.getString(2131297743),
            UIUtils.getString(2131297744),
            UIUtils.getString(2131297745)};
    /**
     * The six bp content arrays hold 7, 2, 1, 4, 4 and 1 entries. These match, in turn,
     * faq_act_bp_Detail_title1 through faq_act_bp_Detail_title6. Adding or removing an entry in
     * one array without its same-numbered partner breaks that equality. Any code that indexes both
     * arrays with one position would then run past the end of the shorter one.
     */
    public String[] bp_contentId1 = {UIUtils.getString(2131297533),
            UIUtils.getString(2131297544),
            UIUtils.getString(2131297545),
            UIUtils.getString(2131297546),
            UIUtils.getString(2131297547),
            UIUtils.getString(2131297548),
            UIUtils.getString(2131297549)};
    public String[] bp_contentId2 = {UIUtils.getString(2131297550),
            UIUtils.getString(2131297551)};
    public String[] bp_contentId3 = {UIUtils.getString(2131297534)};
    public String[] bp_contentId4 = {UIUtils.getString(2131297535),
            UIUtils.getString(2131297536),
            UIUtils.getString(2131297537),
            UIUtils.getString(2131297538)};
    public String[] bp_contentId5 = {UIUtils.getString(2131297539),
            UIUtils.getString(2131297540),
            UIUtils.getString(2131297541),
            UIUtils.getString(2131297542)};
    public String[] bp_contentId6 = {UIUtils.getString(2131297543)};

    /**
     * The wh family has five titles and five detail-title arrays, faq_act_wh_Detail_title1 through
     * faq_act_wh_Detail_title5. Those arrays hold 10, 4, 11, 15 and 1 entries.
     */
    public String[] faq_act_wh_title = {UIUtils.getString(2131296539),
            UIUtils.getString(2131296524),
            UIUtils.getString(2131296998),
            UIUtils.getString(2131296661),
            UIUtils.getString(2131297096)};
    /**
     * Ten entries, the same count as scale_contentId1. Entries are not in ascending order of their
     * arguments: the last entry's argument is the second-smallest. Each index is fixed by its
     * position in this list, so reordering the list changes what every later index returns.
     */
    public String[] faq_act_wh_Detail_title1 = {UIUtils.getString(2131297618),
            UIUtils.getString(2131297629),
            UIUtils.getString(2131297640),
            UIUtils.getString(2131297651),
            UIUtils.getString(2131297654),
            UIUtils.getString(2131297655),
            UIUtils.getString(2131297656),
            UIUtils.getString(2131297657),
            UIUtils.getString(2131297658),
            UIUtils.getString(2131297619)};
    /**
     * Four entries, the same count as scale_contentId2.
     */
    public String[] faq_act_wh_Detail_title2 = {UIUtils.getString(2131297620),
            UIUtils.getString(2131297621),
            UIUtils.getString(2131297622),
            UIUtils.getString(2131297623)};
    /**
     * Eleven entries, the same count as scale_contentId3, so indices 0 through 10 are valid in
     * both arrays.
     */
    public String[] faq_act_wh_Detail_title3 = {UIUtils.getString(2131297624),
            UIUtils.getString(2131297625),
            UIUtils.getString(2131297626),
            UIUtils.getString(2131297627),
            UIUtils.getString(2131297628),
            UIUtils.getString(2131297630),
            UIUtils.getString(2131297631),
            UIUtils.getString(2131297632),
            UIUtils.getString(2131297633),
            UIUtils.getString(2131297634),
            UIUtils.getString(2131297635)};
    /**
     * Fifteen entries, the longest array in the wh family. scale_contentId4 also has fifteen, so
     * index 14 is valid in both.
     */
    public String[] faq_act_wh_Detail_title4 = {UIUtils.getString(2131297636),
            UIUtils.getString(2131297637),
            UIUtils.getString(2131297638),
            UIUtils.getString(2131297639),
            UIUtils.getString(2131297641),
            UIUtils.getString(2131297642),
            UIUtils.getString(2131297643),
            UIUtils.getString(2131297644),
            UIUtils.getString(2131297645),
            UIUtils.getString(2131297646),
            UIUtils.getString(2131297647),
            UIUtils.getString(2131297648),
            UIUtils.getString(2131297649),
            UIUtils.getString(2131297650),
            UIUtils.getString(2131297652)};
    /**
     * One entry, so index 0 is the only valid index.
     */
    public String[] faq_act_wh_Detail_title5 = {UIUtils.getString(2131297653)};

    /**
     * The scale content arrays numbered 1 to 4 hold 10, 4, 11 and 15 entries. These match
     * faq_act_wh_Detail_title1 through faq_act_wh_Detail_title4. For example, index 12 is valid in
     * scale_contentId4 and faq_act_wh_Detail_title4, because both have fifteen entries. It is out
     * of range in scale_contentId1, which stops at index 9.
     */
    public String[] scale_contentId1 = {UIUtils.getString(2131297659),
            UIUtils.getString(2131297670),
            UIUtils.getString(2131297681),
            UIUtils.getString(2131297692),
            UIUtils.getString(2131297695),
            UIUtils.getString(2131297696),
            UIUtils.getString(2131297697),
            UIUtils.getString(2131297698),
            UIUtils.getString(2131297699),
            UIUtils.getString(2131297660)};
    public String[] scale_contentId2 = {UIUtils.getString(2131297661),
            UIUtils.getString(2131297662),
            UIUtils.getString(2131297663),
            UIUtils.getString(2131297664)};
    public String[] scale_contentId3 = {UIUtils.getString(2131297665),
            UIUtils.getString(2131297666),
            UIUtils.getString(2131297667),
            UIUtils.getString(2131297668),
            UIUtils.getString(2131297669),
            UIUtils.getString(2131297671),
            UIUtils.getString(2131297672),
            UIUtils.getString(2131297673),
            UIUtils.getString(2131297674),
            UIUtils.getString(2131297675),
            UIUtils.getString(2131297676)};
    public String[] scale_contentId4 = {UIUtils.getString(2131297677),
            UIUtils.getString(2131297678),
            UIUtils.getString(2131297679),
            UIUtils.getString(2131297680),
            UIUtils.getString(2131297682),
            UIUtils.getString(2131297683),
            UIUtils.getString(2131297684),
            UIUtils.getString(2131297685),
            UIUtils.getString(2131297686),
            UIUtils.getString(2131297687),
            UIUtils.getString(2131297688),
            UIUtils.getString(2131297689),
            UIUtils.getString(2131297690),
            UIUtils.getString(2131297691),
            UIUtils.getString(2131297693)};
    /**
     * Two entries, so indices 0 and 1 are valid.
     */
    public String[] scale_contentId5 = {UIUtils.getString(2131297694),
            UIUtils.getString(2131297725)};

    /**
     * Three entries. Three families with am-prefixed names follow: am3, am3s and am4.
     */
    public String[] faq_act_am_part = {UIUtils.getString(2131297228),
            UIUtils.getString(2131297229),
            UIUtils.getString(2131297230)};

    /**
     * The am3 family has seven titles. Each has a detail-title array (faq_act_am3_Detial_title1 to
     * 7) and a content array (faq_act_am3_Detial1 to 7). For each number, the two arrays have
     * equal lengths: 7, 8, 4, 8, 5, 4 and 3.
     */
    public String[] faq_act_am3_title = {UIUtils.getString(2131296780),
            UIUtils.getString(2131296818),
            UIUtils.getString(2131296978),
            UIUtils.getString(2131296816),
            UIUtils.getString(2131296817),
            UIUtils.getString(2131296642),
            UIUtils.getString(2131296989)};
    public String[] faq_act_am3_Detial_title1 = {UIUtils.getString(2131297242),
            UIUtils.getString(2131297253),
            UIUtils.getString(2131297264),
            UIUtils.getString(2131297275),
            UIUtils.getString(2131297276),
            UIUtils.getString(2131297277),
            UIUtils.getString(2131297278)};
    /**
     * Eight entries. The first two entries have larger getString arguments than the six that
     * follow. faq_act_am3_Detial2 repeats that same ordering pattern, and the strings sit at the
     * positions written here.
     */
    public String[] faq_act_am3_Detial_title2 = {UIUtils.getString(2131297279),
            UIUtils.getString(2131297280),
            UIUtils.getString(2131297243),
            UIUtils.getString(2131297244),
            UIUtils.getString(2131297245),
            UIUtils.getString(2131297246),
            UIUtils.getString(2131297247),
            UIUtils.getString(2131297248)};
    public String[] faq_act_am3_Detial_title3 = {UIUtils.getString(2131297249),
            UIUtils.getString(2131297250),
            UIUtils.getString(2131297251),
            UIUtils.getString(2131297252)};
    public String[] faq_act_am3_Detial_title4 = {UIUtils.getString(2131297254),
            UIUtils.getString(2131297255),
            UIUtils.getString(2131297256),
            UIUtils.getString(2131297257),
            UIUtils.getString(2131297258),
            UIUtils.getString(2131297259),
            UIUtils.getString(2131297260),
            UIUtils.getString(2131297261)};
    public String[] faq_act_am3_Detial_title5 = {UIUtils.getString(2131297262),
            UIUtils.getString(2131297263),
            UIUtils.getString(2131297265),
            UIUtils.getString(2131297266),
            UIUtils.getString(2131297267)};
    public String[] faq_act_am3_Detial_title6 = {UIUtils.getString(2131297268),
            UIUtils.getString(2131297269),
            UIUtils.getString(2131297270),
            UIUtils.getString(2131297271)};
    public String[] faq_act_am3_Detial_title7 = {UIUtils.getString(2131297272),
            UIUtils.getString(2131297273),
            UIUtils.getString(2131297274)};
    /**
     * Seven entries, matching faq_act_am3_Detial_title1. The content arrays numbered 1 to 7 have
     * the same lengths as the detail-title arrays with the same number.
     */
    public String[] faq_act_am3_Detial1 = {UIUtils.getString(2131297449),
            UIUtils.getString(2131297460),
            UIUtils.getString(2131297471),
            UIUtils.getString(2131297482),
            UIUtils.getString(2131297483),
            UIUtils.getString(2131297484),
            UIUtils.getString(2131297485)};
    /**
     * Eight entries, listed in the same out-of-order pattern as faq_act_am3_Detial_title2. Moving
     * an entry here without moving the matching one there shifts which strings share an index.
     */
    public String[] faq_act_am3_Detial2 = {UIUtils.getString(2131297486),
            UIUtils.getString(2131297487),
            UIUtils.getString(2131297450),
            UIUtils.getString(2131297451),
            UIUtils.getString(2131297452),
            UIUtils.getString(2131297453),
            UIUtils.getString(2131297454),
            UIUtils.getString(2131297455)};
    public String[] faq_act_am3_Detial3 = {UIUtils.getString(2131297456),
            UIUtils.getString(2131297457),
            UIUtils.getString(2131297458),
            UIUtils.getString(2131297459)};
    public String[] faq_act_am3_Detial4 = {UIUtils.getString(2131297461),
            UIUtils.getString(2131297462),
            UIUtils.getString(2131297463),
            UIUtils.getString(2131297464),
            UIUtils.getString(2131297465),
            UIUtils.getString(2131297466),
            UIUtils.getString(2131297467),
            UIUtils.getString(2131297468)};
    public String[] faq_act_am3_Detial5 = {UIUtils.getString(2131297469),
            UIUtils.getString(2131297470),
            UIUtils.getString(2131297472),
            UIUtils.getString(2131297473),
            UIUtils.getString(2131297474)};
    public String[] faq_act_am3_Detial6 = {UIUtils.getString(2131297475),
            UIUtils.getString(2131297476),
            UIUtils.getString(2131297477),
            UIUtils.getString(2131297478)};
    public String[] faq_act_am3_Detial7 = {UIUtils.getString(2131297479),
            UIUtils.getString(2131297480),
            UIUtils.getString(2131297481)};

    /**
     * The am3s family has seven titles. Its detail-title arrays (faq_act_am3s_Detial_title1 to 7)
     * and content arrays (faq_act_am3s_Detial1 to 7) have equal lengths for each number: 4, 8, 4,
     * 10, 3, 4 and 5.
     */
    public String[] faq_act_am3s_title = {UIUtils.getString(2131296451),
            UIUtils.getString(2131296452),
            UIUtils.getString(2131296453),
            UIUtils.getString(2131296449),
            UIUtils.getString(2131296450),
            UIUtils.getString(2131296454),
            UIUtils.getString(2131296455)};
    public String[] faq_act_am3s_Detial_title1 = {UIUtils.getString(2131297281),
            UIUtils.getString(2131297292),
            UIUtils.getString(2131297301),
            UIUtils.getString(2131297312)};
    /**
     * Eight entries. The first five arguments are larger than the last three, and
     * faq_act_am3s_Detial2 follows the same pattern.
     */
    public String[] faq_act_am3s_Detial_title2 = {UIUtils.getString(2131297314),
            UIUtils.getString(2131297315),
            UIUtils.getString(2131297316),
            UIUtils.getString(2131297317),
            UIUtils.getString(2131297318),
            UIUtils.getString(2131297282),
            UIUtils.getString(2131297283),
            UIUtils.getString(2131297284)};
    public String[] faq_act_am3s_Detial_title3 = {UIUtils.getString(2131297285),
            UIUtils.getString(2131297286),
            UIUtils.getString(2131297287),
            UIUtils.getString(2131297288)};
    /**
     * Ten entries, the largest count in the am3s family. faq_act_am3s_Detial4 also has ten, so
     * index 9 is valid in both.
     */
    public String[] faq_act_am3s_Detial_title4 = {UIUtils.getString(2131297289),
            UIUtils.getString(2131297290),
            UIUtils.getString(2131297291),
            UIUtils.getString(2131297293),
            UIUtils.getString(2131297294),
            UIUtils.getString(2131297295),
            UIUtils.getString(2131297296),
            UIUtils.getString(2131297297),
            UIUtils.getString(2131297298),
            UIUtils.getString(2131297299)};
    public String[] faq_act_am3s_Detial_title5 = {UIUtils.getString(2131297300),
            UIUtils.getString(2131297302),
            UIUtils.getString(2131297303)};
    public String[] faq_act_am3s_Detial_title6 = {UIUtils.getString(2131297304),
            UIUtils.getString(2131297305),
            UIUtils.getString(2131297306),
            UIUtils.getString(2131297307)};
    public String[] faq_act_am3s_Detial_title7 = {UIUtils.getString(2131297308),
            UIUtils.getString(2131297309),
            UIUtils.getString(2131297310),
            UIUtils.getString(2131297311),
            UIUtils.getString(2131297313)};
    /**
     * Four entries, matching faq_act_am3s_Detial_title1. Each numbered content array of the am3s
     * family keeps the length of its detail-title array.
     */
    public String[] faq_act_am3s_Detial1 = {UIUtils.getString(2131297319),
            UIUtils.getString(2131297330),
            UIUtils.getString(2131297339),
            UIUtils.getString(2131297350)};
    public String[] faq_act_am3s_Detial2 = {UIUtils.getString(2131297352),
            UIUtils.getString(2131297353),
            UIUtils.getString(2131297354),
            UIUtils.getString(2131297355),
            UIUtils.getString(2131297356),
            UIUtils.getString(2131297320),
            UIUtils.getString(2131297321),
            UIUtils.getString(2131297322)};
    public String[] faq_act_am3s_Detial3 = {UIUtils.getString(2131297323),
            UIUtils.getString(2131297324),
            UIUtils.getString(2131297325),
            UIUtils.getString(2131297326)};
    public String[] faq_act_am3s_Detial4 = {UIUtils.getString(2131297327),
            UIUtils.getString(2131297328),
            UIUtils.getString(2131297329),
            UIUtils.getString(2131297331),
            UIUtils.getString(2131297332),
            UIUtils.getString(2131297333),
            UIUtils.getString(2131297334),
            UIUtils.getString(2131297335),
            UIUtils.getString(2131297336),
            UIUtils.getString(2131297337)};
    public String[] faq_act_am3s_Detial5 = {UIUtils.getString(2131297338),
            UIUtils.getString(2131297340),
            UIUtils.getString(2131297341)};
    public String[] faq_act_am3s_Detial6 = {UIUtils.getString(2131297342),
            UIUtils.getString(2131297343),
            UIUtils.getString(2131297344),
            UIUtils.getString(2131297345)};
    public String[] faq_act_am3s_Detial7 = {UIUtils.getString(2131297346),
            UIUtils.getString(2131297347),
            UIUtils.getString(2131297348),
            UIUtils.getString(2131297349),
            UIUtils.getString(2131297351)};

    /**
     * Eight titles, one more than faq_act_am3s_title. Six entries use the same getString arguments
     * as faq_act_am3s_title. Positions 0 to 3 match am3s positions 0 to 3, position 5 matches am3s
     * position 4, and position 7 matches am3s position 6. Positions 4 and 6 use arguments found
     * only here, and the argument at am3s position 5 does not appear.
     */
    public String[] faq_act_am4_title = {UIUtils.getString(2131296451),
            UIUtils.getString(2131296452),
            UIUtils.getString(2131296453),
            UIUtils.getString(2131296449),
            UIUtils.getString(2131297231),
            UIUtils.getString(2131296450),
            UIUtils.getString(2131297232),
            UIUtils.getString(2131296455)};
    /**
     * The am4 detail-title arrays and content arrays numbered 1 to 8 have equal lengths for each
     * number: 4, 8, 4, 9, 9, 3, 4 and 6.
     */
    public String[] faq_act_am4_Detial_title1 = {UIUtils.getString(2131297357),
            UIUtils.getString(2131297368),
            UIUtils.getString(2131297379),
            UIUtils.getString(2131297390)};
    public String[] faq_act_am4_Detial_title2 = {UIUtils.getString(2131297363),
            UIUtils.getString(2131297364),
            UIUtils.getString(2131297365),
            UIUtils.getString(2131297366),
            UIUtils.getString(2131297367),
            UIUtils.getString(2131297369),
            UIUtils.getString(2131297370),
            UIUtils.getString(2131297371)};
    /**
     * Uses the same four getString arguments, in the same order, as faq_act_am3s_Detial_title3, so
     * the two arrays hold equal strings. They are still two separate arrays, and a write into one
     * does not change the other. faq_act_am4_Detial3, the content array with the same number, uses
     * different arguments from faq_act_am3s_Detial3.
     */
    public String[] faq_act_am4_Detial_title3 = {UIUtils.getString(2131297285),
            UIUtils.getString(2131297286),
            UIUtils.getString(2131297287),
            UIUtils.getString(2131297288)};
    public String[] faq_act_am4_Detial_title4 = {UIUtils.getString(2131297372),
            UIUtils.getString(2131297373),
            UIUtils.getString(2131297374),
            UIUtils.getString(2131297375),
            UIUtils.getString(2131297376),
            UIUtils.getString(2131297377),
            UIUtils.getString(2131297378),
            UIUtils.getString(2131297380),
            UIUtils.getString(2131297382)};
    /**
     * Nine entries, the same count as faq_act_am4_Detial5. In both arrays the last four arguments
     * are smaller than the first five.
     */
    public String[] faq_act_am4_Detial_title5 = {UIUtils.getString(2131297396),
            UIUtils.getString(2131297397),
            UIUtils.getString(2131297398),
            UIUtils.getString(2131297399),
            UIUtils.getString(2131297400),
            UIUtils.getString(2131297358),
            UIUtils.getString(2131297359),
            UIUtils.getString(2131297360),
            UIUtils.getString(2131297361)};
    public String[] faq_act_am4_Detial_title6 = {UIUtils.getString(2131297383),
            UIUtils.getString(2131297384),
            UIUtils.getString(2131297385)};
    public String[] faq_act_am4_Detial_title7 = {UIUtils.getString(2131297386),
            UIUtils.getString(2131297387),
            UIUtils.getString(2131297388),
            UIUtils.getString(2131297389)};
    public String[] faq_act_am4_Detial_title8 = {UIUtils.getString(2131297391),
            UIUtils.getString(2131297392),
            UIUtils.getString(2131297393),
            UIUtils.getString(2131297394),
            UIUtils.getString(2131297395),
            UIUtils.getString(2131297362)};
    /**
     * Four entries, matching faq_act_am4_Detial_title1.
     */
    public String[] faq_act_am4_Detial1 = {UIUtils.getString(2131297401),
            UIUtils.getString(2131297412),
            UIUtils.getString(2131297423),
            UIUtils.getString(2131297434)};
    /**
     * Eight entries, matching faq_act_am4_Detial_title2. The arguments are interleaved rather than
     * ascending, so each position holds the string at the position written, not in sorted order.
     */
    public String[] faq_act_am4_Detial2 = {UIUtils.getString(2131297420),
            UIUtils.getString(2131297407),
            UIUtils.getString(2131297421),
            UIUtils.getString(2131297422),
            UIUtils.getString(2131297408),
            UIUtils.getString(2131297424),
            UIUtils.getString(2131297425),
            UIUtils.getString(2131297409)};
    public String[] faq_act_am4_Detial3 = {UIUtils.getString(2131297426),
            UIUtils.getString(2131297427),
            UIUtils.getString(2131297410),
            UIUtils.getString(2131297428)};
    public String[] faq_act_am4_Detial4 = {UIUtils.getString(2131297411),
            UIUtils.getString(2131297413),
            UIUtils.getString(2131297429),
            UIUtils.getString(2131297430),
            UIUtils.getString(2131297431),
            UIUtils.getString(2131297432),
            UIUtils.getString(2131297433),
            UIUtils.getString(2131297435),
            UIUtils.getString(2131297436)};
    public String[] faq_act_am4_Detial5 = {UIUtils.getString(2131297444),
            UIUtils.getString(2131297445),
            UIUtils.getString(2131297446),
            UIUtils.getString(2131297447),
            UIUtils.getString(2131297448),
            UIUtils.getString(2131297402),
            UIUtils.getString(2131297403),
            UIUtils.getString(2131297404),
            UIUtils.getString(2131297405)};
    public String[] faq_act_am4_Detial6 = {UIUtils.getString(2131297437),
            UIUtils.getString(2131297415),
            UIUtils.getString(2131297438)};
    public String[] faq_act_am4_Detial7 = {UIUtils.getString(2131297439),
            UIUtils.getString(2131297416),
            UIUtils.getString(2131297440),
            UIUtils.getString(2131297417)};
    /**
     * Six entries, matching faq_act_am4_Detial_title8. In both arrays the last argument is the
     * smallest.
     */
    public String[] faq_act_am4_Detial8 = {UIUtils.getString(2131297418),
            UIUtils.getString(2131297441),
            UIUtils.getString(2131297419),
            UIUtils.getString(2131297442),
            UIUtils.getString(2131297443),
            UIUtils.getString(2131297406)};

    /**
     * The po family has five titles. Its detail-title arrays (faq_act_po_Detail_title1 to 5) and
     * content arrays (po_contentId1 to 5) have equal lengths for each number: 9, 6, 2, 3 and 1.
     */
    public String[] faq_act_po_title = {UIUtils.getString(2131296894),
            UIUtils.getString(2131297095),
            UIUtils.getString(2131296977),
            UIUtils.getString(2131296990),
            UIUtils.getString(2131297097)};
    /**
     * Nine entries, matching po_contentId1. For example, index 8 is the last valid index in both
     * arrays.
     */
    public String[] faq_act_po_Detail_title1 = {UIUtils.getString(2131297568),
            UIUtils.getString(2131297579),
            UIUtils.getString(2131297582),
            UIUtils.getString(2131297583),
            UIUtils.getString(2131297584),
            UIUtils.getString(2131297585),
            UIUtils.getString(2131297586),
            UIUtils.getString(2131297587),
            UIUtils.getString(2131297588)};
    public String[] faq_act_po_Detail_title2 = {UIUtils.getString(2131297569),
            UIUtils.getString(2131297570),
            UIUtils.getString(2131297571),
            UIUtils.getString(2131297572),
            UIUtils.getString(2131297573),
            UIUtils.getString(2131297574)};
    public String[] faq_act_po_Detail_title3 = {UIUtils.getString(2131297575),
            UIUtils.getString(2131297576)};
    public String[] faq_act_po_Detail_title4 = {UIUtils.getString(2131297577),
            UIUtils.getString(2131297578),
            UIUtils.getString(2131297580)};
    public String[] faq_act_po_Detail_title5 = {UIUtils.getString(2131297581)};

    /**
     * Nine entries, matching faq_act_po_Detail_title1. The po content arrays keep the same length
     * as their same-numbered detail-title arrays. A maintainer adding an entry to one must add one
     * to the other to keep that equality.
     */
    public String[] po_contentId1 = {UIUtils.getString(2131297589),
            UIUtils.getString(2131297600),
            UIUtils.getString(2131297603),
            UIUtils.getString(2131297604),
            UIUtils.getString(2131297605),
            UIUtils.getString(2131297606),
            UIUtils.getString(2131297607),
            UIUtils.getString(2131297608),
            UIUtils.getString(2131297609)};
    public String[] po_contentId2 = {UIUtils.getString(2131297590),
            UIUtils.getString(2131297591),
            UIUtils.getString(2131297592),
            UIUtils.getString(2131297593),
            UIUtils.getString(2131297594),
            UIUtils.getString(2131297595)};
    public String[] po_contentId3 = {UIUtils.getString(2131297596),
            UIUtils.getString(2131297597)};
    public String[] po_contentId4 = {UIUtils.getString(2131297598),
            UIUtils.getString(2131297599),
            UIUtils.getString(2131297601)};
    /**
     * One entry, matching faq_act_po_Detail_title5, so index 0 is the only valid index in either
     * array.
     */
    public String[] po_contentId5 = {UIUtils.getString(2131297602)};
}
