/*
 * Static lookup data and helpers for a game's stages, items and drawing. Fonts, palette colors,
 * stage tables and purchase key lists sit in final fields. Three flag bits (1, 0x20 and 64) drive
 * the color tints in adjustColor and tintImageWith and the doubling or halving in scaleByFlags.
 * Integer item kinds are grouped by range: 0–99 main weapon, 100–199 sub weapon, 200 and up
 * option, and 300 and up also ability. getItemName chains getItemKey into the main scene's string
 * lookup, and getPrice is keyed on kind and league. The class keeps no mutable state and needs no
 * call order, and since it is abstract with only static members it is never instantiated directly.
 */
package app.stage;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.ClickListener;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;

/**
 * アイテムカタログ
 */
public abstract class ItemCatalog {

    /**
     * Three rows of twelve stage indices. Every value lies in 0 to 22, which is exactly the index
     * range of the 23 stageNames entries. Each row repeats its first value later in the row (3, 11
     * and 16).
     */
    public static final int[][] stageTable = {
            {3, 0, 1, 2, 3, 4, 7, 8, 9, 10, 12, 13}, {11, 4, 5, 0, 11, 2, 8, 1, 3, 10, 6, 13},
            {16, 14, 15, 16, 3, 17, 18, 19, 20, 21, 13, 22}
    };
    /**
     * Entries are positional, with 23 names at indices 0 to 22, so inserting or reordering one
     * changes what every later index refers to.
     */
    public static final String[] stageNames = {"byakudan", "urano", "ootsuki", "yatou", "misora", "haruno", "haruno_ryouchi",
            "arishino", "tomoshibi", "ongoku", "small_town",  "sewatari", "shuuen", "ketsudan",
            "school", "playground", "teachers_room", "space", "school_lunch", "principals_office", "evil_city",
            "doujou", "fuji"};

    /**
     * The single int passed is 16, 12, 20 and 28 for small, tiny, medium and large. Only largeFont
     * uses the two-argument constructor with Font.BOLD.
     */
    public static final Font smallFont = new Font(16);
    public static final Font tinyFont = new Font(12);
    public static final Font mediumFont = new Font(20);
    public static final Font largeFont = new Font(Font.BOLD, 28);

    // 基本色
    public static final Color2 lightGray = new Color2(230, 230, 230);
    /**
     * Palette colors are built from three components with no alpha argument. adjustColor copies
     * the alpha of the color it is given, so tinted versions of these keep Color2's default alpha.
     */
    public static final Color2 cream = new Color2(245, 245, 240);
    public static final Color2 gray = new Color2(150, 150, 150);
    public static final Color2 lavender = new Color2(181, 155, 241);
    public static final Color2 yellow = new Color2(230, 230, 0);
    public static final Color2 brown = new Color2(188, 76, 0);
    public static final Color2 khaki = new Color2(140, 140, 80);
    public static final Color2 olive = new Color2(148, 148, 0);
    public static final Color2 pink = new Color2(250, 195, 200);
    public static final Color2 coral = new Color2(230, 113, 68);
    public static final Color2 red = new Color2(218, 54, 70);
    public static final Color2 plum = new Color2(113, 56, 83);
    public static final Color2 scarlet = new Color2(255, 34, 18);
    public static final Color2 darkGray = new Color2(110, 110, 110);
    public static final Color2 crimson = new Color2(143, 19, 26);
    public static final Color2 paleBlue = new Color2(210, 210, 235);
    public static final Color2 green = new Color2(40, 130, 40);
    public static final Color2 purple = new Color2(147, 53, 107);
    public static final Color2 gold = new Color2(245, 222, 78);
    public static final Color2 silver = new Color2(190, 190, 190);
    public static final Color2 orange = new Color2(255, 160, 60);
    public static final Color2 skyBlue = new Color2(200, 210, 255);
    public static final Color2 darkGreen = new Color2(55, 110, 0);
    public static final Color2 blue = new Color2(0, 80, 225);
    public static final Color2 magenta = new Color2(230, 110, 210);
    public static final Color2 mediumGray = new Color2(120, 120, 120);
    public static final Color2 brightYellow = new Color2(240, 230, 0);
    public static final Color2 moss = new Color2(95, 130, 20);
    public static final Color2 cyan = new Color2(0, 190, 225);
    public static final Color2 vermilion = new Color2(245, 40, 20);

    /**
     * Holds references to the gray, lavender and yellow fields above, so each entry is the same
     * object as its named field, not a copy.
     */
    public static final Color2[] defaultColors = {
            gray,
            lavender,
            yellow
    };

    /**
     * Three colors built inline rather than from the named fields. The first and third are
     * near-grays that differ by 10 per channel.
     */
    public static final Color2[] frameColors = {
            new Color2(220, 220, 220),
            new Color2(221, 158, 0),
            new Color2(230, 230, 230)
    };

    /**
     * Three colors. The last is near black at 30 on every channel.
     */
    public static final Color2[] panelColors = {
            new Color2(214, 135, 0),
            new Color2(214, 166, 255),
            new Color2(30, 30, 30)
    };

    public static Color2 tintColor(Color2 color, int typeFlags) {
        // Cuts unflagged channels to 0.3, far more than the 0.6 that tintImage uses for bitmaps.
        // For example, flag 1 on (200, 0, 0) boosts red to 300, which is clamped to 255.
        return adjustColor(color, typeFlags, 1.5, 0.3);
    }

    public static Color2 adjustColor(Color2 color, int typeFlags, double boosted, double reduced) {
        // A flag value of 0 returns the same Color2 object unchanged. Any other value, even one
        // holding none of the three bits (such as 2), passes this check, and then all three
        // channels are reduced.
        if (typeFlags == 0) {
            return color;
        }
        // Bit 1 selects red, 0x20 green and 64 blue. A set bit boosts its own channel, and every
        // channel whose bit is clear is reduced, so one flag also dims the other two. For example,
        // with boosted 2.0, reduced 0.5 and flags 1, the color (100, 80, 60) becomes (200, 40,
        // 30).
        double rValue = (typeFlags & 1) != 0 ? boosted : reduced;
        double gValue = (typeFlags & 0x20) != 0 ? boosted : reduced;
        double bValue = (typeFlags & 64) != 0 ? boosted : reduced;
        int r = NumberUtil.toInt(rValue * color.getRed());
        // Only the top of the range is clamped, because a boost above 1 can push a channel past
        // 255. The same check follows green and blue.
        if (255 < r) { r = 255; }
        int g = NumberUtil.toInt(gValue * color.getGreen());
        if (255 < g) { g = 255; }
        int b = NumberUtil.toInt(bValue * color.getBlue());
        if (255 < b) { b = 255; }
        // Alpha is copied as-is and never scaled, so tinting does not change transparency.
        return new Color2(r, g, b, color.getAlpha());
    }

    public static Bitmap2 tintImage(Bitmap2 image, int typeFlags) {
        // Uses a milder reduction of 0.6 than tintColor's 0.3, so unflagged channels of an image
        // stay brighter than those of a tinted single color.
        return tintImageWith(image, typeFlags, 1.5, 0.6);
    }

    public static Bitmap2 tintImageWith(Bitmap2 image, int typeFlags, double boosted, double reduced) {
        // Flags of 0 return the very same bitmap. Callers must not assume they get a new image
        // they can modify independently.
        if (typeFlags == 0) {
            return image;
        }
        // The channel-to-bit mapping matches adjustColor. No clamping is done here; the three
        // factors are only wrapped in a ClickListener and handed to SpriteUtil.applyColorScale
        // with the image.
        double rValue = (typeFlags & 1) != 0 ? boosted : reduced;
        double gValue = (typeFlags & 0x20) != 0 ? boosted : reduced;
        double bValue = (typeFlags & 64) != 0 ? boosted : reduced;
        return SpriteUtil.applyColorScale(image, new ClickListener(rValue, gValue, bValue));
    }

    public static Bitmap2 tintByState(Bitmap2 image, int state, int index) {
        // Stays null for any state other than 0 or 1, and in that case the original image is
        // returned untouched.
        ClickListener tint = null;
        if (state == 0) {
            // State 0 keeps red full and scales green to 0.8 and blue to 0.6.
            tint = new ClickListener(1.0, 0.8, 0.6);
        } else if (state == 1) {
            // index is consulted only in state 1. Index 5 gets (0.8, 0.8, 0.9) instead of (0.6,
            // 0.8, 1.0) and keeps more red than other indexes do.
            if (index == 5) {
                tint = new ClickListener(0.8, 0.8, 0.9);
            } else {
                tint = new ClickListener(0.6, 0.8, 1.0);
            }
        }
        // Only a state that produced a tint is passed to applyColorScale.
        return tint != null ? SpriteUtil.applyColorScale(image, tint) : image;
    }

    // フラグの組み合わせに応じて値を2倍または半分にする（最小値は1）
    public static int scaleByFlags(int base, int purposeFlags, int flags) {
        // Starts from base, so a purposeFlags value with none of the three bits, or a flags value
        // with neither matching bit, leaves base unchanged apart from the floor of 1.
        int result = base;
        // purposeFlags is tested in the order 1, 0x20, 64, and only the first set bit counts.
        // Within each branch the doubling bit is checked before the halving bit, so when flags
        // holds both, the value doubles. The bits form a cycle: purpose 1 is doubled by 64,
        // purpose 0x20 by 1, and purpose 64 by 0x20.
        if ((purposeFlags & 1) != 0) {
            // For example, with base 5 and purpose 1, flags 64 gives 10 and flags 0x20 gives 2,
            // because integer division drops the remainder.
            if ((flags & 64) != 0) { result *= 2; }
            else if ((flags & 0x20) != 0) { result /= 2; }
        } else if ((purposeFlags & 0x20) != 0) {
            if ((flags & 1) != 0) { result *= 2; }
            else if ((flags & 64) != 0) { result /= 2; }
        } else if ((purposeFlags & 64) != 0) {
            if ((flags & 0x20) != 0) { result *= 2; }
            else if ((flags & 1) != 0) { result /= 2; }
        }
        // Halving a base of 1 gives 0, and this floor turns it back into 1. A zero or negative
        // base also comes out as 1.
        return result < 1 ? 1 : result;
    }

    public static int levelStep(int level) {
        // Only levels 1 and 2 have a step, 10 and 20. Every other level, including 0 and 3, falls
        // through to 0.
        if (level == 1) {
            return 10;
        }
        if (level == 2) {
            return 20;
        }
        return 0;
    }

    public static String getItemName(int kind) {
        // getItemKey returns an empty string rather than null for unknown kinds, so the equals
        // call below cannot hit null.
        String key = getItemKey(kind);
        // Unknown kinds return an empty name without consulting the main scene's string table.
        if (key.equals("")) {
            return "";
        }
        // Known kinds resolve their key through the main scene, so the displayed name comes from
        // that scene's string lookup rather than from the key itself.
        return AppContext2.getMainScene().lookupString(key);
    }

    /**
     * アイテムの文字列キーを取得する。
     *
     * @param kind アイテムの種類
     * @return 文字列キー（該当なしの場合は空文字）
     */
    public static String getItemKey(int kind) {
        // Kinds with a key are 0–4, 10–14 and 20–26 (main), 100–122 (sub), and 200–217, 300–312
        // and 317–324 (options). Kinds such as 5–9 or 313–316 have no key.
        String name;
        switch (kind) {
            case 0:
                name = "main_weapon_wolf";
                break;
            case 1:
                name = "main_weapon_elephant";
                break;
            case 2:
                name = "main_weapon_rabbit";
                break;
            case 3:
                name = "main_weapon_eagle";
                break;
            case 4:
                name = "main_weapon_tiger";
                break;
            case 10:
                name = "main_weapon_star";
                break;
            case 11:
                name = "main_weapon_sun";
                break;
            case 12:
                name = "main_weapon_cutter";
                break;
            case 13:
                name = "main_weapon_moon";
                break;
            case 14:
                name = "main_weapon_flame_of_darkness";
                break;
            case 20:
                name = "main_weapon_zabuton";
                break;
            case 21:
                name = "main_weapon_headbutt_pinball";
                break;
            case 22:
                name = "main_weapon_cut_nail";
                break;
            case 23:
                name = "main_weapon_chonmage_throwing";
                break;
            case 24:
                name = "main_weapon_passion_for_anime";
                break;
            case 25:
                name = "main_weapon_stretch_arm";
                break;
            case 26:
                name = "main_weapon_dimensional_crack";
                break;
            case 100:
                name = "sub_weapon_rear_shot";
                break;
            case 101:
                name = "sub_weapon_shadow";
                break;
            case 102:
                name = "sub_weapon_bomb";
                break;
            case 103:
                name = "sub_weapon_three_way";
                break;
            case 104:
                name = "sub_weapon_ground_attack";
                break;
            case 105:
                name = "sub_weapon_hitodama";
                break;
            case 106:
                name = "sub_weapon_anti_air_lightning";
                break;
            case 107:
                name = "sub_weapon_homing";
                break;
            case 108:
                name = "sub_weapon_sniper_shot";
                break;
            case 109:
                name = "sub_weapon_ashura";
                break;
            case 110:
                name = "sub_weapon_miroku";
                break;
            case 111:
                name = "sub_weapon_cross_of_silence";
                break;
            case 112:
                name = "sub_weapon_wall_of_rejection";
                break;
            case 113:
                name = "sub_weapon_rocket_punch";
                break;
            case 114:
                name = "sub_weapon_fly_away_my_body";
                break;
            case 115:
                name = "sub_weapon_tissue_cannon";
                break;
            case 116:
                name = "sub_weapon_english_bomb";
                break;
            case 117:
                name = "sub_weapon_dosukoi_fighter";
                break;
            case 118:
                name = "sub_weapon_stretch_leg";
                break;
            case 119:
                name = "sub_weapon_stretch_face";
                break;
            case 120:
                name = "sub_weapon_dosukoi_monkey";
                break;
            case 121:
                name = "sub_weapon_summon_ufo";
                break;
            case 122:
                name = "sub_weapon_hedgehog_burst";
                break;
            case 200:
                name = "option_shield_1";
                break;
            case 201:
                name = "option_shield_3";
                break;
            case 202:
                name = "option_shield_5";
                break;
            case 203:
                name = "option_shield_20";
                break;
            case 204:
                name = "option_temporary_power_up_2";
                break;
            case 205:
                name = "option_temporary_power_up_3";
                break;
            case 206:
                name = "option_temporary_power_up_5";
                break;
            case 207:
                name = "option_temporary_power_up_10";
                break;
            case 208:
                name = "option_heat_haze";
                break;
            case 209:
                name = "option_temporary_slow_1";
                break;
            case 210:
                name = "option_temporary_slow_2";
                break;
            case 211:
                name = "option_temporary_slow_inf";
                break;
            case 212:
                name = "option_temporary_no_damage";
                break;
            case 213:
                name = "option_decoy";
                break;
            case 214:
                name = "option_time_of_judgement";
                break;
            case 215:
                name = "option_nekodamashi";
                break;
            case 216:
                name = "option_douzou";
                break;
            case 217:
                name = "option_salt";
                break;
            case 300:
                name = "option_hovering_time_2";
                break;
            case 301:
                name = "option_hovering_time_3";
                break;
            case 302:
                name = "option_hovering_time_inf";
                break;
            case 303:
                name = "option_energy_3";
                break;
            case 304:
                name = "option_energy_5";
                break;
            case 305:
                name = "option_energy_10";
                break;
            case 306:
                name = "option_energy_30";
                break;
            case 307:
                name = "option_attribute_fire";
                break;
            case 308:
                name = "option_attribute_tree";
                break;
            case 309:
                name = "option_attribute_water";
                break;
            case 310:
                name = "option_bullet_num_2";
                break;
            case 311:
                name = "option_bullet_num_3";
                break;
            case 312:
                name = "option_bullet_num_100";
                break;
            case 317:
                name = "option_guard_breaker";
                break;
            case 318:
                name = "option_energy_absorber";
                break;
            case 319:
                name = "option_soul_recovery";
                break;
            case 320:
                name = "option_sub_weapon_booster";
                break;
            case 321:
                name = "option_wall_penetration";
                break;
            case 322:
                name = "option_mask";
                break;
            case 323:
                name = "option_undo_vomit";
                break;
            case 324:
                name = "option_shura_mask";
                break;
            // An unlisted kind sets name to null here, and the return statement below turns that
            // into an empty string.
            default:
                name = null;
                break;
        }
        // Converting null to an empty string means callers only need the equals("") check that
        // getItemName uses.
        return (name == null) ? "" : name;
    }

    /**
     * アイテムの金額を取得する。
     *
     * @param kind   アイテムの種類
     * @param league リーグ
     * @return 金額
     */
    public static int getPrice(int kind, int league) {
        // Leagues above 3 use this fuller table. League 3 and below, including 0 and negative
        // values, use the second table. For example, kind 1 costs 48000 here and 60000 in the
        // second table. Many entries here are four fifths of the second table's, but some are
        // equal, such as 203, 205, 206, 207, 306, 312 and 320.
        if (league > 3) {
            switch (kind) {
                // Kinds 0, 10 and 20 cost 0 here, matching the three values getDefaultWeapon can
                // return for mine 0 to 2.
                case 0:
                    return 0;
                case 1:
                    return 48000;
                case 2:
                    return 72000;
                case 3:
                    return 96000;
                case 4:
                    return 160000;
                case 10:
                    return 0;
                case 11:
                    return 48000;
                case 12:
                    return 72000;
                case 13:
                    return 96000;
                case 14:
                    return 160000;
                case 20:
                    return 0;
                case 21:
                    return 48000;
                case 22:
                    return 72000;
                case 23:
                    return 96000;
                case 24:
                    return 160000;
                case 25:
                    return 48000;
                case 26:
                    return 200000;
                case 100:
                    return 24000;
                case 101:
                    return 24000;
                case 102:
                    return 40000;
                case 103:
                    return 24000;
                case 104:
                    return 32000;
                case 105:
                    return 44000;
                case 106:
                    return 52000;
                case 107:
                    return 43000;
                case 108:
                    return 72000;
                case 109:
                case 110:
                    return 160000;
                case 111:
                    return 44000;
                case 112:
                    return 72000;
                case 113:
                    return 20000;
                case 114:
                    return 24000;
                case 115:
                    return 40000;
                case 116:
                    return 60000;
                case 117:
                    return 32000;
                case 118:
                    return 60000;
                case 119:
                    return 60000;
                case 120:
                    return 52000;
                case 121:
                    return 100000;
                case 122:
                    return 120000;
                case 200:
                    return 12000;
                case 201:
                    return 32000;
                case 202:
                    return 96000;
                case 203:
                    return 640000;
                case 204:
                    return 40000;
                case 205:
                    return 120000;
                case 206:
                    return 960000;
                case 207:
                    return 1920000;
                case 208:
                    return 40000;
                case 209:
                    return 64000;
                case 210:
                    return 80000;
                case 211:
                    return 130000;
                case 212:
                    return 64000;
                case 213:
                    return 120000;
                case 214:
                    return 180000;
                case 215:
                    return 72000;
                case 216:
                    return 140000;
                case 217:
                    return 50000;
                case 300:
                    return 16000;
                case 301:
                    return 60000;
                case 302:
                    return 150000;
                case 303:
                    return 16000;
                case 304:
                    return 32000;
                case 305:
                    return 120000;
                case 306:
                    return 280000;
                case 307:
                    return 96000;
                case 308:
                    return 80000;
                case 309:
                    return 40000;
                case 310:
                    return 48000;
                case 311:
                    return 160000;
                case 312:
                    return 800000;
                // Kinds 313 to 316 share one price in both tables, although getItemKey gives them
                // no key.
                case 313:
                case 314:
                case 315:
                case 316:
                    return 8000;
                case 317:
                    return 48000;
                case 318:
                    return 150000;
                case 319:
                    return 180000;
                case 320:
                    return 80000;
                case 321:
                    return 40000;
                case 322:
                    return 30000;
                case 323:
                    return 54000;
                case 324:
                    return 160000;
                default:
                    // Any kind not listed, including negative ones, is priced at one million.
                    return 1000000;
            }
        } else {
            // This branch handles kinds 0–4 and 10 with if statements before the switch. Kinds
            // 11–14, 20–26, 111–122, 214–217 and 321–324 have no entry here and fall to the one
            // million default. For example, kind 20 costs 0 in leagues above 3 but one million at
            // league 3 and below.
            if (kind == 0) {
                return 0;
            }
            if (kind == 1) {
                return 60000;
            }
            if (kind == 2) {
                return 90000;
            }
            if (kind == 3) {
                return 120000;
            }
            if (kind == 4) {
                return 200000;
            }
            if (kind == 10) {
                return 0;
            }
            // This table lists only sub weapons 100–110, options 200–213 and abilities 300–320.
            switch (kind) {
                case 100:
                    return 30000;
                case 101:
                    return 30000;
                case 102:
                    return 50000;
                case 103:
                    return 30000;
                case 104:
                    return 40000;
                case 105:
                    return 55000;
                case 106:
                    return 65000;
                case 107:
                    return 85000;
                case 108:
                    return 90000;
                case 109:
                case 110:
                    return 190000;
                case 200:
                    return 15000;
                case 201:
                    return 40000;
                case 202:
                    return 120000;
                case 203:
                    return 640000;
                case 204:
                    return 50000;
                case 205:
                    return 120000;
                case 206:
                    return 960000;
                case 207:
                    return 1920000;
                case 208:
                    return 50000;
                case 209:
                    return 80000;
                case 210:
                    return 100000;
                case 211:
                    return 160000;
                case 212:
                    return 80000;
                case 213:
                    return 150000;
                case 300:
                    return 20000;
                case 301:
                    return 75000;
                case 302:
                    return 180000;
                case 303:
                    return 20000;
                case 304:
                    return 40000;
                case 305:
                    return 150000;
                case 306:
                    return 280000;
                case 307:
                    return 120000;
                case 308:
                    return 100000;
                case 309:
                    return 50000;
                case 310:
                    return 60000;
                case 311:
                    return 200000;
                case 312:
                    return 800000;
                case 313:
                case 314:
                case 315:
                case 316:
                    return 10000;
                case 317:
                    return 60000;
                case 318:
                    return 180000;
                case 319:
                    return 220000;
                case 320:
                    return 80000;
                default:
                    return 1000000;
            }
        }
    }

    /**
     * アイテムのカテゴリを取得する。
     *
     * @param id アイテムのID
     * @return カテゴリ
     */
    public static int getCategory(int id) {
        // The checks run in order over ranges: 0–99 gives 1, 100–199 gives 2, and 200 and up gives
        // 3. Because isOption has no upper bound, -1 is returned only for negative ids. Ability
        // ids of 300 and up also report category 3.
        if (isMainWeapon(id)) {
            return 1;
        } else if (isSubWeapon(id)) {
            return 2;
        } else if (isOption(id)) {
            return 3;
        } else {
            return -1;
        }
    }

    /** The weapon each character starts with and always owns: 0, 10 or 20. */
    public static int getDefaultWeapon(int mine) {
        // There is no range check. For example, mine 3 gives 30, which has no key in getItemKey
        // and gets the one million default price in getPrice.
        return mine * 10;
    }

    /**
     * Options that a tap switches on and off for as long as the stage runs, instead of being used
     * up: the orbit ring (208) and the slow options (209-211).
     */
    public static boolean isSwitchable(int id) {
        // 208 is switchable and also counts as consumable in isConsumableOption, so code testing
        // both must decide which wins.
        return id == 208 || isSlowOption(id);
    }

    public static boolean isMainWeapon(int id) {
        // The lower bound excludes negative ids, so they are not main weapons.
        return id >= 0 && id < 100;
    }

    public static boolean isOption(int id) {
        // There is no upper bound, so every id of 200 or more, including all ability ids of 300
        // and up, counts as an option.
        return 200 <= id;
    }

    public static boolean isSlowOption(int id) {
        // Both ends are inclusive, covering exactly 209, 210 and 211.
        return 209 <= id && id <= 211;
    }

    public static boolean isConsumableOption(int id) {
        // The set is exactly 204–208 and 213–217. Ids 200–203 and 209–212 are options that are not
        // consumable.
        return (id == 208)
                || (id == 213)
                || (id == 214)
                || (204 <= id && id <= 207)
                || (id == 215)
                || (id == 216)
                || (id == 217);
    }

    public static boolean isAbilityOption(int id) {
        // Ability ids are a subset of isOption, so an id of 300 or more answers true to both
        // checks.
        return 300 <= id;
    }

    public static boolean isSubWeapon(int id) {
        // 100 is included and 200 is not, matching the ranges used by getCategory.
        return 100 <= id && id < 200;
    }

    /**
     * Thirteen keys: four clock amounts, two timed hunt multipliers, one name-settings key and six
     * donation tiers.
     */
    public static final String[] purchaseKeys = {
            "chronos_gem_stories_clock_10k",
            "chronos_gem_stories_clock_100k",
            "chronos_gem_stories_clock_1m",
            "chronos_gem_stories_clock_10m",
            "chronos_gem_stories_clock_hunt_x2_30days",
            "chronos_gem_stories_clock_hunt_x5_30days",
            "chronos_gem_stories_name_settings",
            "chronos_gem_stories_donation_low",
            "chronos_gem_stories_donation_middle",
            "chronos_gem_stories_donation_high",
            "chronos_gem_stories_donation_high5k",
            "chronos_gem_stories_donation_high10k",
            "chronos_gem_stories_donation_high30k"
    };

    /**
     * Five entries: the four clock-amount keys and the name-settings key, each copied from
     * purchaseKeys. The hunt and donation keys are left out.
     */
    public static final String[] clockKeys = {
            "chronos_gem_stories_clock_10k",
            "chronos_gem_stories_clock_100k",
            "chronos_gem_stories_clock_1m",
            "chronos_gem_stories_clock_10m",
            "chronos_gem_stories_name_settings"
    };

    /**
     * Five codes, the same count as clockKeys.
     */
    public static final String[] saveCodes = {"ctkava", "chkava", "comava", "ctmava", "nsava"};

}
