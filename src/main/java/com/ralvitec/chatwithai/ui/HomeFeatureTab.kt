/*
 * Defines a fixed set of home-screen tabs as enum constants, each pairing a title string resource
 * with a table of prompt templates and their answer options. Every value held here is an Android
 * string resource id rather than text, so callers must resolve each id through a Context or
 * Resources before showing it. Each table is built with mapOf, which keeps insertion order, so
 * iterating answer yields templates in the order written. The constants follow declaration order
 * in entries and ordinal, from Popular first to Career last.
 */
package com.ralvitec.chatwithai.ui

import com.ralvitec.chatwithai.R

/**
 * titleResId names the tab label, and answer maps each template string id to the ids of its
 * suggested answers. An empty list is a legal value meaning the template offers no answer choices,
 * so callers should check the size before taking the first element. Keys are resource ids, so two
 * pairs sharing an id collapse into one entry, with the later pair in the literal replacing the
 * earlier one.
 */
enum class HomeFeatureTab(
    val titleResId: Int,
    val answer: Map<Int, List<Int>>
) {
    /**
     * Popular is the only tab whose templates differ in shape: it has twelve templates, and only
     * the first six carry answers, with counts six, two, two, three, four and four. Templates
     * seven through twelve map to empty lists. For example,
     * answer[R.string.popular_tab_template_2] has size 2, while
     * answer[R.string.popular_tab_template_7] is an empty list, not null; get returns null only
     * for an id that is not a key at all.
     */
    Popular(R.string.popular_tab_title,
        mapOf(
            R.string.popular_tab_template_1 to listOf(
                R.string.popular_tab_template_1_an_1,
                R.string.popular_tab_template_1_an_2,
                R.string.popular_tab_template_1_an_3,
                R.string.popular_tab_template_1_an_4,
                R.string.popular_tab_template_1_an_5,
                R.string.popular_tab_template_1_an_6,
            ),
            R.string.popular_tab_template_2 to listOf(
                R.string.popular_tab_template_2_an_1,
                R.string.popular_tab_template_2_an_2,
            ),
            R.string.popular_tab_template_3 to listOf(
                R.string.popular_tab_template_3_an_1,
                R.string.popular_tab_template_3_an_2,
            ),
            R.string.popular_tab_template_4 to listOf(
                R.string.popular_tab_template_4_an_1,
                R.string.popular_tab_template_4_an_2,
                R.string.popular_tab_template_4_an_3,
            ),
            R.string.popular_tab_template_5 to listOf(
                R.string.popular_tab_template_5_an_1,
                R.string.popular_tab_template_5_an_2,
                R.string.popular_tab_template_5_an_3,
                R.string.popular_tab_template_5_an_4,
            ),
            R.string.popular_tab_template_6 to listOf(
                R.string.popular_tab_template_6_an_1,
                R.string.popular_tab_template_6_an_2,
                R.string.popular_tab_template_6_an_3,
                R.string.popular_tab_template_6_an_4,
            ),
            R.string.popular_tab_template_7 to listOf(),
            R.string.popular_tab_template_8 to listOf(),
            R.string.popular_tab_template_9 to listOf(),
            R.string.popular_tab_template_10 to listOf(),
            R.string.popular_tab_template_11 to listOf(),
            R.string.popular_tab_template_12 to listOf(),
        )),
    /**
     * Five templates, each with exactly three answers, so indexes 0 to 2 are valid for any list in
     * this map. The resource names here must match the string resources exactly as spelled, since
     * each reference is checked against R at compile time.
     */
    SelfHelp(R.string.selft_help_tab_title,
        mapOf(
            R.string.selft_help_tab_template_1 to listOf(
                R.string.selft_help_tab_template_1_an_1,
                R.string.selft_help_tab_template_1_an_2,
                R.string.selft_help_tab_template_1_an_3,
            ),
            R.string.selft_help_tab_template_2 to listOf(
                R.string.selft_help_tab_template_2_an_1,
                R.string.selft_help_tab_template_2_an_2,
                R.string.selft_help_tab_template_2_an_3,
            ),
            R.string.selft_help_tab_template_3 to listOf(
                R.string.selft_help_tab_template_3_an_1,
                R.string.selft_help_tab_template_3_an_2,
                R.string.selft_help_tab_template_3_an_3,
            ),
            R.string.selft_help_tab_template_4 to listOf(
                R.string.selft_help_tab_template_4_an_1,
                R.string.selft_help_tab_template_4_an_2,
                R.string.selft_help_tab_template_4_an_3,
            ),
            R.string.selft_help_tab_template_5 to listOf(
                R.string.selft_help_tab_template_5_an_1,
                R.string.selft_help_tab_template_5_an_2,
                R.string.selft_help_tab_template_5_an_3,
            ),
        )),
    /**
     * Same shape as SelfHelp: five templates with three answers each. Insertion order puts
     * template 1 first when the map is iterated, and its answers come back in the order listed,
     * an_1 to an_3.
     */
    Love(R.string.love_tab_title,
        mapOf(
            R.string.love_tab_template_1 to listOf(
                R.string.love_tab_template_1_an_1,
                R.string.love_tab_template_1_an_2,
                R.string.love_tab_template_1_an_3,
                ),
            R.string.love_tab_template_2 to listOf(
                R.string.love_tab_template_2_an_1,
                R.string.love_tab_template_2_an_2,
                R.string.love_tab_template_2_an_3,
                ),
            R.string.love_tab_template_3 to listOf(
                R.string.love_tab_template_3_an_1,
                R.string.love_tab_template_3_an_2,
                R.string.love_tab_template_3_an_3,
                ),
            R.string.love_tab_template_4 to listOf(
                R.string.love_tab_template_4_an_1,
                R.string.love_tab_template_4_an_2,
                R.string.love_tab_template_4_an_3,
                ),
            R.string.love_tab_template_5 to listOf(
                R.string.love_tab_template_5_an_1,
                R.string.love_tab_template_5_an_2,
                R.string.love_tab_template_5_an_3,
                ),
        )),
    /**
     * Five templates with three answers each. The table is written by hand rather than read from
     * resources, so adding a template means declaring the new strings and also adding a matching
     * pair here. Without the pair, the new strings never appear under this tab.
     */
    Health(R.string.health_tab_title,
        mapOf(
            R.string.health_tab_template_1 to listOf(
                R.string.health_tab_template_1_an_1,
                R.string.health_tab_template_1_an_2,
                R.string.health_tab_template_1_an_3,
            ),
            R.string.health_tab_template_2 to listOf(
                R.string.health_tab_template_2_an_1,
                R.string.health_tab_template_2_an_2,
                R.string.health_tab_template_2_an_3,
            ),
            R.string.health_tab_template_3 to listOf(
                R.string.health_tab_template_3_an_1,
                R.string.health_tab_template_3_an_2,
                R.string.health_tab_template_3_an_3,
            ),
            R.string.health_tab_template_4 to listOf(
                R.string.health_tab_template_4_an_1,
                R.string.health_tab_template_4_an_2,
                R.string.health_tab_template_4_an_3,
            ),
            R.string.health_tab_template_5 to listOf(
                R.string.health_tab_template_5_an_1,
                R.string.health_tab_template_5_an_2,
                R.string.health_tab_template_5_an_3,
            ),
        )),
    /**
     * Five templates with three answers each. Each answer list is independent, so a list can grow
     * or shrink without touching the other templates or tabs.
     */
    Fun(R.string.fun_tab_title,
        mapOf(
            R.string.fun_tab_template_1 to listOf(
                R.string.fun_tab_template_1_an_1,
                R.string.fun_tab_template_1_an_2,
                R.string.fun_tab_template_1_an_3,
                ),
            R.string.fun_tab_template_2 to listOf(
                R.string.fun_tab_template_2_an_1,
                R.string.fun_tab_template_2_an_2,
                R.string.fun_tab_template_2_an_3,
                ),
            R.string.fun_tab_template_3 to listOf(
                R.string.fun_tab_template_3_an_1,
                R.string.fun_tab_template_3_an_2,
                R.string.fun_tab_template_3_an_3,
                ),
            R.string.fun_tab_template_4 to listOf(
                R.string.fun_tab_template_4_an_1,
                R.string.fun_tab_template_4_an_2,
                R.string.fun_tab_template_4_an_3,
                ),
            R.string.fun_tab_template_5 to listOf(
                R.string.fun_tab_template_5_an_1,
                R.string.fun_tab_template_5_an_2,
                R.string.fun_tab_template_5_an_3,
                ),
        )),
    /**
     * Career is declared last, so it has the highest ordinal, 5. Appending a new tab after it
     * leaves the ordinals of earlier tabs unchanged, while inserting one earlier shifts every
     * ordinal that follows it.
     */
    Career(R.string.career_tab_title,
        mapOf(
            R.string.career_tab_template_1 to listOf(
                R.string.career_tab_template_1_an_1,
                R.string.career_tab_template_1_an_2,
                R.string.career_tab_template_1_an_3,
                ),
            R.string.career_tab_template_2 to listOf(
                R.string.career_tab_template_2_an_1,
                R.string.career_tab_template_2_an_2,
                R.string.career_tab_template_2_an_3,
                ),
            R.string.career_tab_template_3 to listOf(
                R.string.career_tab_template_3_an_1,
                R.string.career_tab_template_3_an_2,
                R.string.career_tab_template_3_an_3,
                ),
            R.string.career_tab_template_4 to listOf(
                R.string.career_tab_template_4_an_1,
                R.string.career_tab_template_4_an_2,
                R.string.career_tab_template_4_an_3,
                ),
            R.string.career_tab_template_5 to listOf(
                R.string.career_tab_template_5_an_1,
                R.string.career_tab_template_5_an_2,
                R.string.career_tab_template_5_an_3,
                ),
        )),
}
