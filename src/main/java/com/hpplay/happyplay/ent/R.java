package com.hpplay.happyplay.ent;

/**
 * Each field is an integer ID that Android's Resources uses to look up one of this app's packaged
 * resources, with one nested class per resource type. Every value follows the platform layout
 * 0xPPTTEEEE: a package byte, a type byte, then a 16-bit entry index within that type. For
 * example, 2131165184 is 0x7F070000, which is package 0x7F, type 0x07, entry 0. A value means
 * something only against the resource table packaged in the same build. Adding, removing or
 * renaming a resource can shift entries, and a stale ID either makes Resources throw
 * Resources.NotFoundException or quietly resolves to a different resource of the same type.
 */
public final class R {

    /**
     * Array IDs, type 0x07 (0x7F07xxxx). Entries follow name order: devicenames is 0,
     * devicenames_en is 1 and devicenames_zhhk is 2. Read them through an array getter such as
     * getStringArray or obtainTypedArray, never as a plain int.
     */
    public static final class array {

        /**
         * Every int field in this file is static final and initialised with a literal, so Java
         * inlines it as a compile-time constant into each class that reads it. After a value
         * changes, every class using it must be recompiled, or it keeps the old number.
         */
        public static final int devicenames = 2131165184;
        public static final int devicenames_en = 2131165185;
        public static final int devicenames_zhhk = 2131165186;
    }

    /**
     * Attribute IDs, type 0x01 (0x7F01xxxx). These are the same numbers stored inside the
     * Styleable arrays below, so renumbering one attribute means changing the array that holds it
     * and that array's index constants together. Entries are not in name order here: borderRadius
     * is entry 0, pointPadding 1, radius 2, type 3, metaButtonBarStyle 4, metaButtonBarButtonStyle
     * 5, gifViewStyle 6, gif 7 and paused 8.
     */
    public static final class attr {

        /**
         * Entry 0, and element 0 of Styleable.RoundImageView.
         */
        public static final int borderRadius = 2130771968;
        /**
         * Element 0 of Styleable.GifView, read back through GifView_gif = 0.
         */
        public static final int gif = 2130771975;
        /**
         * The single element of Styleable.CustomTheme.
         */
        public static final int gifViewStyle = 2130771974;
        /**
         * Entry 5, one above metaButtonBarStyle, so it sits second in
         * Styleable.ButtonBarContainerTheme even though it is listed first here.
         */
        public static final int metaButtonBarButtonStyle = 2130771973;
        /**
         * Entry 4, the lower of the pair, so it is element 0 of Styleable.ButtonBarContainerTheme.
         */
        public static final int metaButtonBarStyle = 2130771972;
        /**
         * Element 1 of Styleable.GifView.
         */
        public static final int paused = 2130771976;
        /**
         * Element 0 of Styleable.PointImageView.
         */
        public static final int pointPadding = 2130771969;
        /**
         * Element 1 of Styleable.PointImageView.
         */
        public static final int radius = 2130771970;
        /**
         * Entry 3, yet element 1 of Styleable.RoundImageView, because a styleable index counts
         * positions in its own array, not attribute entries.
         */
        public static final int type = 2130771971;
    }

    /**
     * Color IDs, type 0x0B (0x7F0Bxxxx), entries 0 to 47. A field holds an ID, not an ARGB value:
     * resolve it with Resources.getColor before passing it to setColor or setBackgroundColor.
     * Passing the field directly would treat the ID's bits as a colour. The numeric suffixes in
     * names do not control order; names sort as strings, so trans_white_100 (2131427350) comes
     * before trans_white_15 (2131427351), and trans_white_5 (2131427358) comes after
     * trans_white_45.
     */
    public static final class color {

        public static final int auth_expire = 2131427328;
        public static final int banner_bg = 2131427329;
        public static final int banner_text_bg = 2131427330;
        public static final int black = 2131427331;
        public static final int blue = 2131427332;
        public static final int blue_trans = 2131427333;
        public static final int bottom_bg = 2131427334;
        public static final int btn_bg_default = 2131427335;
        public static final int btn_bg_user_info = 2131427336;
        public static final int btn_text = 2131427337;
        public static final int col_222328 = 2131427338;
        public static final int col_70_opacity_white = 2131427339;
        public static final int col_80_opacity_white = 2131427340;
        public static final int custom_bg_color = 2131427341;
        public static final int custom_dialog_background = 2131427342;
        public static final int custom_dialog_stroke = 2131427343;
        /**
         * StringResources.expire_day is a separate resource with its own ID (2131296294). The
         * class a field is read from decides which type the ID refers to, so it has to match the
         * getter that is called.
         */
        public static final int expire_day = 2131427344;
        public static final int gray = 2131427345;
        /**
         * The name home_bg also appears in ImageResources (2130903045) and IdResources
         * (2131558472). These are three distinct resources, and none of the IDs can stand in for
         * another.
         */
        public static final int home_bg = 2131427346;
        public static final int loading_bg = 2131427347;
        public static final int trans_white_0 = 2131427348;
        public static final int trans_white_10 = 2131427349;
        public static final int trans_white_100 = 2131427350;
        public static final int trans_white_15 = 2131427351;
        public static final int trans_white_20 = 2131427352;
        public static final int trans_white_25 = 2131427353;
        public static final int trans_white_30 = 2131427354;
        public static final int trans_white_35 = 2131427355;
        public static final int trans_white_40 = 2131427356;
        public static final int trans_white_45 = 2131427357;
        public static final int trans_white_5 = 2131427358;
        public static final int trans_white_50 = 2131427359;
        public static final int trans_white_55 = 2131427360;
        public static final int trans_white_60 = 2131427361;
        public static final int trans_white_65 = 2131427362;
        public static final int trans_white_70 = 2131427363;
        public static final int trans_white_75 = 2131427364;
        public static final int trans_white_80 = 2131427365;
        public static final int trans_white_85 = 2131427366;
        public static final int trans_white_90 = 2131427367;
        public static final int trans_white_95 = 2131427368;
        public static final int transparent = 2131427369;
        public static final int transparent_20 = 2131427370;
        public static final int update_red = 2131427371;
        public static final int welcome_bg = 2131427372;
        public static final int white = 2131427373;
        /**
         * StringResources.wifi_name (2131296406) is a different resource with the same name.
         */
        public static final int wifi_name = 2131427374;
        /**
         * Entry 47, after wifi_name (46), not at the position its name would take in string order.
         * Neighbouring lines in this class therefore cannot be used to predict an ID.
         */
        public static final int color_txt_protection_selector = 2131427375;

    }

    /**
     * Dimension IDs, type 0x08 (0x7F08xxxx). Resolve them with getDimension, getDimensionPixelSize
     * or getDimensionPixelOffset; the field itself is never a size, whatever its suffix says.
     * Entries follow the string order of the names, not the numeric value of the suffix:
     * px_positive_1 is entry 0, px_positive_10 is 1, px_positive_100 is 2, px_positive_1000 is 3
     * and px_positive_101 is 4. The entry index is 16 bits, so a type holds at most 65536 entries;
     * this one uses 0 through 1001.
     */
    public static final class dimen {

        /**
         * 2131230720 = 0x7F080000, the first dimension entry. Arithmetic on these IDs does not
         * step through the suffixes: px_positive_1 + 1 is px_positive_10, not px_positive_2.
         */
        public static final int px_positive_1 = 2131230720;
        public static final int px_positive_10 = 2131230721;
        public static final int px_positive_100 = 2131230722;
        public static final int px_positive_1000 = 2131230723;
        public static final int px_positive_101 = 2131230724;
        public static final int px_positive_102 = 2131230725;
        public static final int px_positive_103 = 2131230726;
        public static final int px_positive_104 = 2131230727;
        public static final int px_positive_105 = 2131230728;
        public static final int px_positive_106 = 2131230729;
        public static final int px_positive_107 = 2131230730;
        public static final int px_positive_108 = 2131230731;
        public static final int px_positive_109 = 2131230732;
        public static final int px_positive_11 = 2131230733;
        public static final int px_positive_110 = 2131230734;
        public static final int px_positive_111 = 2131230735;
        public static final int px_positive_112 = 2131230736;
        public static final int px_positive_113 = 2131230737;
        public static final int px_positive_114 = 2131230738;
        public static final int px_positive_115 = 2131230739;
        public static final int px_positive_116 = 2131230740;
        public static final int px_positive_117 = 2131230741;
        public static final int px_positive_118 = 2131230742;
        public static final int px_positive_119 = 2131230743;
        public static final int px_positive_12 = 2131230744;
        public static final int px_positive_120 = 2131230745;
        public static final int px_positive_121 = 2131230746;
        public static final int px_positive_122 = 2131230747;
        public static final int px_positive_123 = 2131230748;
        public static final int px_positive_124 = 2131230749;
        /**
         * Entry 1001 (2131231721 - 2131230720), placed after px_positive_test at 1000 rather than
         * between px_positive_124 and px_positive_125, where its name sorts.
         */
        public static final int px_positive_1240 = 2131231721;
        public static final int px_positive_125 = 2131230750;
        public static final int px_positive_126 = 2131230751;
        public static final int px_positive_127 = 2131230752;
        public static final int px_positive_128 = 2131230753;
        public static final int px_positive_129 = 2131230754;
        public static final int px_positive_13 = 2131230755;
        public static final int px_positive_130 = 2131230756;
        public static final int px_positive_131 = 2131230757;
        public static final int px_positive_132 = 2131230758;
        public static final int px_positive_133 = 2131230759;
        public static final int px_positive_134 = 2131230760;
        public static final int px_positive_135 = 2131230761;
        public static final int px_positive_136 = 2131230762;
        public static final int px_positive_137 = 2131230763;
        public static final int px_positive_138 = 2131230764;
        public static final int px_positive_139 = 2131230765;
        public static final int px_positive_14 = 2131230766;
        public static final int px_positive_140 = 2131230767;
        public static final int px_positive_141 = 2131230768;
        public static final int px_positive_142 = 2131230769;
        public static final int px_positive_143 = 2131230770;
        public static final int px_positive_144 = 2131230771;
        public static final int px_positive_145 = 2131230772;
        public static final int px_positive_146 = 2131230773;
        public static final int px_positive_147 = 2131230774;
        public static final int px_positive_148 = 2131230775;
        public static final int px_positive_149 = 2131230776;
        public static final int px_positive_15 = 2131230777;
        public static final int px_positive_150 = 2131230778;
        public static final int px_positive_151 = 2131230779;
        public static final int px_positive_152 = 2131230780;
        public static final int px_positive_153 = 2131230781;
        public static final int px_positive_154 = 2131230782;
        public static final int px_positive_155 = 2131230783;
        public static final int px_positive_156 = 2131230784;
        public static final int px_positive_157 = 2131230785;
        public static final int px_positive_158 = 2131230786;
        public static final int px_positive_159 = 2131230787;
        public static final int px_positive_16 = 2131230788;
        public static final int px_positive_160 = 2131230789;
        public static final int px_positive_161 = 2131230790;
        public static final int px_positive_162 = 2131230791;
        public static final int px_positive_163 = 2131230792;
        public static final int px_positive_164 = 2131230793;
        public static final int px_positive_165 = 2131230794;
        public static final int px_positive_166 = 2131230795;
        public static final int px_positive_167 = 2131230796;
        public static final int px_positive_168 = 2131230797;
        public static final int px_positive_169 = 2131230798;
        public static final int px_positive_17 = 2131230799;
        public static final int px_positive_170 = 2131230800;
        public static final int px_positive_171 = 2131230801;
        public static final int px_positive_172 = 2131230802;
        public static final int px_positive_173 = 2131230803;
        public static final int px_positive_174 = 2131230804;
        public static final int px_positive_175 = 2131230805;
        public static final int px_positive_176 = 2131230806;
        public static final int px_positive_177 = 2131230807;
        public static final int px_positive_178 = 2131230808;
        public static final int px_positive_179 = 2131230809;
        public static final int px_positive_18 = 2131230810;
        public static final int px_positive_180 = 2131230811;
        public static final int px_positive_181 = 2131230812;
        public static final int px_positive_182 = 2131230813;
        public static final int px_positive_183 = 2131230814;
        public static final int px_positive_184 = 2131230815;
        public static final int px_positive_185 = 2131230816;
        public static final int px_positive_186 = 2131230817;
        public static final int px_positive_187 = 2131230818;
        public static final int px_positive_188 = 2131230819;
        public static final int px_positive_189 = 2131230820;
        public static final int px_positive_19 = 2131230821;
        public static final int px_positive_190 = 2131230822;
        public static final int px_positive_191 = 2131230823;
        public static final int px_positive_192 = 2131230824;
        public static final int px_positive_193 = 2131230825;
        public static final int px_positive_194 = 2131230826;
        public static final int px_positive_195 = 2131230827;
        public static final int px_positive_196 = 2131230828;
        public static final int px_positive_197 = 2131230829;
        public static final int px_positive_198 = 2131230830;
        public static final int px_positive_199 = 2131230831;
        /**
         * Entry 112 (2131230832 - 2131230720). All the px_positive_1xx names, and
         * px_positive_1000, sort ahead of it.
         */
        public static final int px_positive_2 = 2131230832;
        public static final int px_positive_20 = 2131230833;
        public static final int px_positive_200 = 2131230834;
        public static final int px_positive_201 = 2131230835;
        public static final int px_positive_202 = 2131230836;
        public static final int px_positive_203 = 2131230837;
        public static final int px_positive_204 = 2131230838;
        public static final int px_positive_205 = 2131230839;
        public static final int px_positive_206 = 2131230840;
        public static final int px_positive_207 = 2131230841;
        public static final int px_positive_208 = 2131230842;
        public static final int px_positive_209 = 2131230843;
        public static final int px_positive_21 = 2131230844;
        public static final int px_positive_210 = 2131230845;
        public static final int px_positive_211 = 2131230846;
        public static final int px_positive_212 = 2131230847;
        public static final int px_positive_213 = 2131230848;
        public static final int px_positive_214 = 2131230849;
        public static final int px_positive_215 = 2131230850;
        public static final int px_positive_216 = 2131230851;
        public static final int px_positive_217 = 2131230852;
        public static final int px_positive_218 = 2131230853;
        public static final int px_positive_219 = 2131230854;
        public static final int px_positive_22 = 2131230855;
        public static final int px_positive_220 = 2131230856;
        public static final int px_positive_221 = 2131230857;
        public static final int px_positive_222 = 2131230858;
        public static final int px_positive_223 = 2131230859;
        public static final int px_positive_224 = 2131230860;
        public static final int px_positive_225 = 2131230861;
        public static final int px_positive_226 = 2131230862;
        public static final int px_positive_227 = 2131230863;
        public static final int px_positive_228 = 2131230864;
        public static final int px_positive_229 = 2131230865;
        public static final int px_positive_23 = 2131230866;
        public static final int px_positive_230 = 2131230867;
        public static final int px_positive_231 = 2131230868;
        public static final int px_positive_232 = 2131230869;
        public static final int px_positive_233 = 2131230870;
        public static final int px_positive_234 = 2131230871;
        public static final int px_positive_235 = 2131230872;
        public static final int px_positive_236 = 2131230873;
        public static final int px_positive_237 = 2131230874;
        public static final int px_positive_238 = 2131230875;
        public static final int px_positive_239 = 2131230876;
        public static final int px_positive_24 = 2131230877;
        public static final int px_positive_240 = 2131230878;
        public static final int px_positive_241 = 2131230879;
        public static final int px_positive_242 = 2131230880;
        public static final int px_positive_243 = 2131230881;
        public static final int px_positive_244 = 2131230882;
        public static final int px_positive_245 = 2131230883;
        public static final int px_positive_246 = 2131230884;
        public static final int px_positive_247 = 2131230885;
        public static final int px_positive_248 = 2131230886;
        public static final int px_positive_249 = 2131230887;
        public static final int px_positive_25 = 2131230888;
        public static final int px_positive_250 = 2131230889;
        public static final int px_positive_251 = 2131230890;
        public static final int px_positive_252 = 2131230891;
        public static final int px_positive_253 = 2131230892;
        public static final int px_positive_254 = 2131230893;
        public static final int px_positive_255 = 2131230894;
        public static final int px_positive_256 = 2131230895;
        public static final int px_positive_257 = 2131230896;
        public static final int px_positive_258 = 2131230897;
        public static final int px_positive_259 = 2131230898;
        public static final int px_positive_26 = 2131230899;
        public static final int px_positive_260 = 2131230900;
        public static final int px_positive_261 = 2131230901;
        public static final int px_positive_262 = 2131230902;
        public static final int px_positive_263 = 2131230903;
        public static final int px_positive_264 = 2131230904;
        public static final int px_positive_265 = 2131230905;
        public static final int px_positive_266 = 2131230906;
        public static final int px_positive_267 = 2131230907;
        public static final int px_positive_268 = 2131230908;
        public static final int px_positive_269 = 2131230909;
        public static final int px_positive_27 = 2131230910;
        public static final int px_positive_270 = 2131230911;
        public static final int px_positive_271 = 2131230912;
        public static final int px_positive_272 = 2131230913;
        public static final int px_positive_273 = 2131230914;
        public static final int px_positive_274 = 2131230915;
        public static final int px_positive_275 = 2131230916;
        public static final int px_positive_276 = 2131230917;
        public static final int px_positive_277 = 2131230918;
        public static final int px_positive_278 = 2131230919;
        public static final int px_positive_279 = 2131230920;
        public static final int px_positive_28 = 2131230921;
        public static final int px_positive_280 = 2131230922;
        public static final int px_positive_281 = 2131230923;
        public static final int px_positive_282 = 2131230924;
        public static final int px_positive_283 = 2131230925;
        public static final int px_positive_284 = 2131230926;
        public static final int px_positive_285 = 2131230927;
        public static final int px_positive_286 = 2131230928;
        public static final int px_positive_287 = 2131230929;
        public static final int px_positive_288 = 2131230930;
        public static final int px_positive_289 = 2131230931;
        public static final int px_positive_29 = 2131230932;
        public static final int px_positive_290 = 2131230933;
        public static final int px_positive_291 = 2131230934;
        public static final int px_positive_292 = 2131230935;
        public static final int px_positive_293 = 2131230936;
        public static final int px_positive_294 = 2131230937;
        public static final int px_positive_295 = 2131230938;
        public static final int px_positive_296 = 2131230939;
        public static final int px_positive_297 = 2131230940;
        public static final int px_positive_298 = 2131230941;
        public static final int px_positive_299 = 2131230942;
        /**
         * Entry 223, after every px_positive_2xx name. The same pattern repeats for each leading
         * digit.
         */
        public static final int px_positive_3 = 2131230943;
        public static final int px_positive_30 = 2131230944;
        public static final int px_positive_300 = 2131230945;
        public static final int px_positive_301 = 2131230946;
        public static final int px_positive_302 = 2131230947;
        public static final int px_positive_303 = 2131230948;
        public static final int px_positive_304 = 2131230949;
        public static final int px_positive_305 = 2131230950;
        public static final int px_positive_306 = 2131230951;
        public static final int px_positive_307 = 2131230952;
        public static final int px_positive_308 = 2131230953;
        public static final int px_positive_309 = 2131230954;
        public static final int px_positive_31 = 2131230955;
        public static final int px_positive_310 = 2131230956;
        public static final int px_positive_311 = 2131230957;
        public static final int px_positive_312 = 2131230958;
        public static final int px_positive_313 = 2131230959;
        public static final int px_positive_314 = 2131230960;
        public static final int px_positive_315 = 2131230961;
        public static final int px_positive_316 = 2131230962;
        public static final int px_positive_317 = 2131230963;
        public static final int px_positive_318 = 2131230964;
        public static final int px_positive_319 = 2131230965;
        public static final int px_positive_32 = 2131230966;
        public static final int px_positive_320 = 2131230967;
        public static final int px_positive_321 = 2131230968;
        public static final int px_positive_322 = 2131230969;
        public static final int px_positive_323 = 2131230970;
        public static final int px_positive_324 = 2131230971;
        public static final int px_positive_325 = 2131230972;
        public static final int px_positive_326 = 2131230973;
        public static final int px_positive_327 = 2131230974;
        public static final int px_positive_328 = 2131230975;
        public static final int px_positive_329 = 2131230976;
        public static final int px_positive_33 = 2131230977;
        public static final int px_positive_330 = 2131230978;
        public static final int px_positive_331 = 2131230979;
        public static final int px_positive_332 = 2131230980;
        public static final int px_positive_333 = 2131230981;
        public static final int px_positive_334 = 2131230982;
        public static final int px_positive_335 = 2131230983;
        public static final int px_positive_336 = 2131230984;
        public static final int px_positive_337 = 2131230985;
        public static final int px_positive_338 = 2131230986;
        public static final int px_positive_339 = 2131230987;
        public static final int px_positive_34 = 2131230988;
        public static final int px_positive_340 = 2131230989;
        public static final int px_positive_341 = 2131230990;
        public static final int px_positive_342 = 2131230991;
        public static final int px_positive_343 = 2131230992;
        public static final int px_positive_344 = 2131230993;
        public static final int px_positive_345 = 2131230994;
        public static final int px_positive_346 = 2131230995;
        public static final int px_positive_347 = 2131230996;
        public static final int px_positive_348 = 2131230997;
        public static final int px_positive_349 = 2131230998;
        public static final int px_positive_35 = 2131230999;
        public static final int px_positive_350 = 2131231000;
        public static final int px_positive_351 = 2131231001;
        public static final int px_positive_352 = 2131231002;
        public static final int px_positive_353 = 2131231003;
        public static final int px_positive_354 = 2131231004;
        public static final int px_positive_355 = 2131231005;
        public static final int px_positive_356 = 2131231006;
        public static final int px_positive_357 = 2131231007;
        public static final int px_positive_358 = 2131231008;
        public static final int px_positive_359 = 2131231009;
        public static final int px_positive_36 = 2131231010;
        public static final int px_positive_360 = 2131231011;
        public static final int px_positive_361 = 2131231012;
        public static final int px_positive_362 = 2131231013;
        public static final int px_positive_363 = 2131231014;
        public static final int px_positive_364 = 2131231015;
        public static final int px_positive_365 = 2131231016;
        public static final int px_positive_366 = 2131231017;
        public static final int px_positive_367 = 2131231018;
        public static final int px_positive_368 = 2131231019;
        public static final int px_positive_369 = 2131231020;
        public static final int px_positive_37 = 2131231021;
        public static final int px_positive_370 = 2131231022;
        public static final int px_positive_371 = 2131231023;
        public static final int px_positive_372 = 2131231024;
        public static final int px_positive_373 = 2131231025;
        public static final int px_positive_374 = 2131231026;
        public static final int px_positive_375 = 2131231027;
        public static final int px_positive_376 = 2131231028;
        public static final int px_positive_377 = 2131231029;
        public static final int px_positive_378 = 2131231030;
        public static final int px_positive_379 = 2131231031;
        public static final int px_positive_38 = 2131231032;
        public static final int px_positive_380 = 2131231033;
        public static final int px_positive_381 = 2131231034;
        public static final int px_positive_382 = 2131231035;
        public static final int px_positive_383 = 2131231036;
        public static final int px_positive_384 = 2131231037;
        public static final int px_positive_385 = 2131231038;
        public static final int px_positive_386 = 2131231039;
        public static final int px_positive_387 = 2131231040;
        public static final int px_positive_388 = 2131231041;
        public static final int px_positive_389 = 2131231042;
        public static final int px_positive_39 = 2131231043;
        public static final int px_positive_390 = 2131231044;
        public static final int px_positive_391 = 2131231045;
        public static final int px_positive_392 = 2131231046;
        public static final int px_positive_393 = 2131231047;
        public static final int px_positive_394 = 2131231048;
        public static final int px_positive_395 = 2131231049;
        public static final int px_positive_396 = 2131231050;
        public static final int px_positive_397 = 2131231051;
        public static final int px_positive_398 = 2131231052;
        public static final int px_positive_399 = 2131231053;
        public static final int px_positive_4 = 2131231054;
        public static final int px_positive_40 = 2131231055;
        public static final int px_positive_400 = 2131231056;
        public static final int px_positive_401 = 2131231057;
        public static final int px_positive_402 = 2131231058;
        public static final int px_positive_403 = 2131231059;
        public static final int px_positive_404 = 2131231060;
        public static final int px_positive_405 = 2131231061;
        public static final int px_positive_406 = 2131231062;
        public static final int px_positive_407 = 2131231063;
        public static final int px_positive_408 = 2131231064;
        public static final int px_positive_409 = 2131231065;
        public static final int px_positive_41 = 2131231066;
        public static final int px_positive_410 = 2131231067;
        public static final int px_positive_411 = 2131231068;
        public static final int px_positive_412 = 2131231069;
        public static final int px_positive_413 = 2131231070;
        public static final int px_positive_414 = 2131231071;
        public static final int px_positive_415 = 2131231072;
        public static final int px_positive_416 = 2131231073;
        public static final int px_positive_417 = 2131231074;
        public static final int px_positive_418 = 2131231075;
        public static final int px_positive_419 = 2131231076;
        public static final int px_positive_42 = 2131231077;
        public static final int px_positive_420 = 2131231078;
        public static final int px_positive_421 = 2131231079;
        public static final int px_positive_422 = 2131231080;
        public static final int px_positive_423 = 2131231081;
        public static final int px_positive_424 = 2131231082;
        public static final int px_positive_425 = 2131231083;
        public static final int px_positive_426 = 2131231084;
        public static final int px_positive_427 = 2131231085;
        public static final int px_positive_428 = 2131231086;
        public static final int px_positive_429 = 2131231087;
        public static final int px_positive_43 = 2131231088;
        public static final int px_positive_430 = 2131231089;
        public static final int px_positive_431 = 2131231090;
        public static final int px_positive_432 = 2131231091;
        public static final int px_positive_433 = 2131231092;
        public static final int px_positive_434 = 2131231093;
        public static final int px_positive_435 = 2131231094;
        public static final int px_positive_436 = 2131231095;
        public static final int px_positive_437 = 2131231096;
        public static final int px_positive_438 = 2131231097;
        public static final int px_positive_439 = 2131231098;
        public static final int px_positive_44 = 2131231099;
        public static final int px_positive_440 = 2131231100;
        public static final int px_positive_441 = 2131231101;
        public static final int px_positive_442 = 2131231102;
        public static final int px_positive_443 = 2131231103;
        public static final int px_positive_444 = 2131231104;
        public static final int px_positive_445 = 2131231105;
        public static final int px_positive_446 = 2131231106;
        public static final int px_positive_447 = 2131231107;
        public static final int px_positive_448 = 2131231108;
        public static final int px_positive_449 = 2131231109;
        public static final int px_positive_45 = 2131231110;
        public static final int px_positive_450 = 2131231111;
        public static final int px_positive_451 = 2131231112;
        public static final int px_positive_452 = 2131231113;
        public static final int px_positive_453 = 2131231114;
        public static final int px_positive_454 = 2131231115;
        public static final int px_positive_455 = 2131231116;
        public static final int px_positive_456 = 2131231117;
        public static final int px_positive_457 = 2131231118;
        public static final int px_positive_458 = 2131231119;
        public static final int px_positive_459 = 2131231120;
        public static final int px_positive_46 = 2131231121;
        public static final int px_positive_460 = 2131231122;
        public static final int px_positive_461 = 2131231123;
        public static final int px_positive_462 = 2131231124;
        public static final int px_positive_463 = 2131231125;
        public static final int px_positive_464 = 2131231126;
        public static final int px_positive_465 = 2131231127;
        public static final int px_positive_466 = 2131231128;
        public static final int px_positive_467 = 2131231129;
        public static final int px_positive_468 = 2131231130;
        public static final int px_positive_469 = 2131231131;
        public static final int px_positive_47 = 2131231132;
        public static final int px_positive_470 = 2131231133;
        public static final int px_positive_471 = 2131231134;
        public static final int px_positive_472 = 2131231135;
        public static final int px_positive_473 = 2131231136;
        public static final int px_positive_474 = 2131231137;
        public static final int px_positive_475 = 2131231138;
        public static final int px_positive_476 = 2131231139;
        public static final int px_positive_477 = 2131231140;
        public static final int px_positive_478 = 2131231141;
        public static final int px_positive_479 = 2131231142;
        public static final int px_positive_48 = 2131231143;
        public static final int px_positive_480 = 2131231144;
        public static final int px_positive_481 = 2131231145;
        public static final int px_positive_482 = 2131231146;
        public static final int px_positive_483 = 2131231147;
        public static final int px_positive_484 = 2131231148;
        public static final int px_positive_485 = 2131231149;
        public static final int px_positive_486 = 2131231150;
        public static final int px_positive_487 = 2131231151;
        public static final int px_positive_488 = 2131231152;
        public static final int px_positive_489 = 2131231153;
        public static final int px_positive_49 = 2131231154;
        public static final int px_positive_490 = 2131231155;
        public static final int px_positive_491 = 2131231156;
        public static final int px_positive_492 = 2131231157;
        public static final int px_positive_493 = 2131231158;
        public static final int px_positive_494 = 2131231159;
        public static final int px_positive_495 = 2131231160;
        public static final int px_positive_496 = 2131231161;
        public static final int px_positive_497 = 2131231162;
        public static final int px_positive_498 = 2131231163;
        public static final int px_positive_499 = 2131231164;
        public static final int px_positive_5 = 2131231165;
        public static final int px_positive_50 = 2131231166;
        public static final int px_positive_500 = 2131231167;
        public static final int px_positive_501 = 2131231168;
        public static final int px_positive_502 = 2131231169;
        public static final int px_positive_503 = 2131231170;
        public static final int px_positive_504 = 2131231171;
        public static final int px_positive_505 = 2131231172;
        public static final int px_positive_506 = 2131231173;
        public static final int px_positive_507 = 2131231174;
        public static final int px_positive_508 = 2131231175;
        public static final int px_positive_509 = 2131231176;
        public static final int px_positive_51 = 2131231177;
        public static final int px_positive_510 = 2131231178;
        public static final int px_positive_511 = 2131231179;
        public static final int px_positive_512 = 2131231180;
        public static final int px_positive_513 = 2131231181;
        public static final int px_positive_514 = 2131231182;
        public static final int px_positive_515 = 2131231183;
        public static final int px_positive_516 = 2131231184;
        public static final int px_positive_517 = 2131231185;
        public static final int px_positive_518 = 2131231186;
        public static final int px_positive_519 = 2131231187;
        public static final int px_positive_52 = 2131231188;
        public static final int px_positive_520 = 2131231189;
        public static final int px_positive_521 = 2131231190;
        public static final int px_positive_522 = 2131231191;
        public static final int px_positive_523 = 2131231192;
        public static final int px_positive_524 = 2131231193;
        public static final int px_positive_525 = 2131231194;
        public static final int px_positive_526 = 2131231195;
        public static final int px_positive_527 = 2131231196;
        public static final int px_positive_528 = 2131231197;
        public static final int px_positive_529 = 2131231198;
        public static final int px_positive_53 = 2131231199;
        public static final int px_positive_530 = 2131231200;
        public static final int px_positive_531 = 2131231201;
        public static final int px_positive_532 = 2131231202;
        public static final int px_positive_533 = 2131231203;
        public static final int px_positive_534 = 2131231204;
        public static final int px_positive_535 = 2131231205;
        public static final int px_positive_536 = 2131231206;
        public static final int px_positive_537 = 2131231207;
        public static final int px_positive_538 = 2131231208;
        public static final int px_positive_539 = 2131231209;
        public static final int px_positive_54 = 2131231210;
        public static final int px_positive_540 = 2131231211;
        public static final int px_positive_541 = 2131231212;
        public static final int px_positive_542 = 2131231213;
        public static final int px_positive_543 = 2131231214;
        public static final int px_positive_544 = 2131231215;
        public static final int px_positive_545 = 2131231216;
        public static final int px_positive_546 = 2131231217;
        public static final int px_positive_547 = 2131231218;
        public static final int px_positive_548 = 2131231219;
        public static final int px_positive_549 = 2131231220;
        public static final int px_positive_55 = 2131231221;
        public static final int px_positive_550 = 2131231222;
        public static final int px_positive_551 = 2131231223;
        public static final int px_positive_552 = 2131231224;
        public static final int px_positive_553 = 2131231225;
        public static final int px_positive_554 = 2131231226;
        public static final int px_positive_555 = 2131231227;
        public static final int px_positive_556 = 2131231228;
        public static final int px_positive_557 = 2131231229;
        public static final int px_positive_558 = 2131231230;
        public static final int px_positive_559 = 2131231231;
        public static final int px_positive_56 = 2131231232;
        public static final int px_positive_560 = 2131231233;
        public static final int px_positive_561 = 2131231234;
        public static final int px_positive_562 = 2131231235;
        public static final int px_positive_563 = 2131231236;
        public static final int px_positive_564 = 2131231237;
        public static final int px_positive_565 = 2131231238;
        public static final int px_positive_566 = 2131231239;
        public static final int px_positive_567 = 2131231240;
        public static final int px_positive_568 = 2131231241;
        public static final int px_positive_569 = 2131231242;
        public static final int px_positive_57 = 2131231243;
        public static final int px_positive_570 = 2131231244;
        public static final int px_positive_571 = 2131231245;
        public static final int px_positive_572 = 2131231246;
        public static final int px_positive_573 = 2131231247;
        public static final int px_positive_574 = 2131231248;
        public static final int px_positive_575 = 2131231249;
        public static final int px_positive_576 = 2131231250;
        public static final int px_positive_577 = 2131231251;
        public static final int px_positive_578 = 2131231252;
        public static final int px_positive_579 = 2131231253;
        public static final int px_positive_58 = 2131231254;
        public static final int px_positive_580 = 2131231255;
        public static final int px_positive_581 = 2131231256;
        public static final int px_positive_582 = 2131231257;
        public static final int px_positive_583 = 2131231258;
        public static final int px_positive_584 = 2131231259;
        public static final int px_positive_585 = 2131231260;
        public static final int px_positive_586 = 2131231261;
        public static final int px_positive_587 = 2131231262;
        public static final int px_positive_588 = 2131231263;
        public static final int px_positive_589 = 2131231264;
        public static final int px_positive_59 = 2131231265;
        public static final int px_positive_590 = 2131231266;
        public static final int px_positive_591 = 2131231267;
        public static final int px_positive_592 = 2131231268;
        public static final int px_positive_593 = 2131231269;
        public static final int px_positive_594 = 2131231270;
        public static final int px_positive_595 = 2131231271;
        public static final int px_positive_596 = 2131231272;
        public static final int px_positive_597 = 2131231273;
        public static final int px_positive_598 = 2131231274;
        public static final int px_positive_599 = 2131231275;
        public static final int px_positive_6 = 2131231276;
        public static final int px_positive_60 = 2131231277;
        public static final int px_positive_600 = 2131231278;
        public static final int px_positive_601 = 2131231279;
        public static final int px_positive_602 = 2131231280;
        public static final int px_positive_603 = 2131231281;
        public static final int px_positive_604 = 2131231282;
        public static final int px_positive_605 = 2131231283;
        public static final int px_positive_606 = 2131231284;
        public static final int px_positive_607 = 2131231285;
        public static final int px_positive_608 = 2131231286;
        public static final int px_positive_609 = 2131231287;
        public static final int px_positive_61 = 2131231288;
        public static final int px_positive_610 = 2131231289;
        public static final int px_positive_611 = 2131231290;
        public static final int px_positive_612 = 2131231291;
        public static final int px_positive_613 = 2131231292;
        public static final int px_positive_614 = 2131231293;
        public static final int px_positive_615 = 2131231294;
        public static final int px_positive_616 = 2131231295;
        public static final int px_positive_617 = 2131231296;
        public static final int px_positive_618 = 2131231297;
        public static final int px_positive_619 = 2131231298;
        public static final int px_positive_62 = 2131231299;
        public static final int px_positive_620 = 2131231300;
        public static final int px_positive_621 = 2131231301;
        public static final int px_positive_622 = 2131231302;
        public static final int px_positive_623 = 2131231303;
        public static final int px_positive_624 = 2131231304;
        public static final int px_positive_625 = 2131231305;
        public static final int px_positive_626 = 2131231306;
        public static final int px_positive_627 = 2131231307;
        public static final int px_positive_628 = 2131231308;
        public static final int px_positive_629 = 2131231309;
        public static final int px_positive_63 = 2131231310;
        public static final int px_positive_630 = 2131231311;
        public static final int px_positive_631 = 2131231312;
        public static final int px_positive_632 = 2131231313;
        public static final int px_positive_633 = 2131231314;
        public static final int px_positive_634 = 2131231315;
        public static final int px_positive_635 = 2131231316;
        public static final int px_positive_636 = 2131231317;
        public static final int px_positive_637 = 2131231318;
        public static final int px_positive_638 = 2131231319;
        public static final int px_positive_639 = 2131231320;
        public static final int px_positive_64 = 2131231321;
        public static final int px_positive_640 = 2131231322;
        public static final int px_positive_641 = 2131231323;
        public static final int px_positive_642 = 2131231324;
        public static final int px_positive_643 = 2131231325;
        public static final int px_positive_644 = 2131231326;
        public static final int px_positive_645 = 2131231327;
        public static final int px_positive_646 = 2131231328;
        public static final int px_positive_647 = 2131231329;
        public static final int px_positive_648 = 2131231330;
        public static final int px_positive_649 = 2131231331;
        public static final int px_positive_65 = 2131231332;
        public static final int px_positive_650 = 2131231333;
        public static final int px_positive_651 = 2131231334;
        public static final int px_positive_652 = 2131231335;
        public static final int px_positive_653 = 2131231336;
        public static final int px_positive_654 = 2131231337;
        public static final int px_positive_655 = 2131231338;
        public static final int px_positive_656 = 2131231339;
        public static final int px_positive_657 = 2131231340;
        public static final int px_positive_658 = 2131231341;
        public static final int px_positive_659 = 2131231342;
        public static final int px_positive_66 = 2131231343;
        public static final int px_positive_660 = 2131231344;
        public static final int px_positive_661 = 2131231345;
        public static final int px_positive_662 = 2131231346;
        public static final int px_positive_663 = 2131231347;
        public static final int px_positive_664 = 2131231348;
        public static final int px_positive_665 = 2131231349;
        public static final int px_positive_666 = 2131231350;
        public static final int px_positive_667 = 2131231351;
        public static final int px_positive_668 = 2131231352;
        public static final int px_positive_669 = 2131231353;
        public static final int px_positive_67 = 2131231354;
        public static final int px_positive_670 = 2131231355;
        public static final int px_positive_671 = 2131231356;
        public static final int px_positive_672 = 2131231357;
        public static final int px_positive_673 = 2131231358;
        public static final int px_positive_674 = 2131231359;
        public static final int px_positive_675 = 2131231360;
        public static final int px_positive_676 = 2131231361;
        public static final int px_positive_677 = 2131231362;
        public static final int px_positive_678 = 2131231363;
        public static final int px_positive_679 = 2131231364;
        public static final int px_positive_68 = 2131231365;
        public static final int px_positive_680 = 2131231366;
        public static final int px_positive_681 = 2131231367;
        public static final int px_positive_682 = 2131231368;
        public static final int px_positive_683 = 2131231369;
        public static final int px_positive_684 = 2131231370;
        public static final int px_positive_685 = 2131231371;
        public static final int px_positive_686 = 2131231372;
        public static final int px_positive_687 = 2131231373;
        public static final int px_positive_688 = 2131231374;
        public static final int px_positive_689 = 2131231375;
        public static final int px_positive_69 = 2131231376;
        public static final int px_positive_690 = 2131231377;
        public static final int px_positive_691 = 2131231378;
        public static final int px_positive_692 = 2131231379;
        public static final int px_positive_693 = 2131231380;
        public static final int px_positive_694 = 2131231381;
        public static final int px_positive_695 = 2131231382;
        public static final int px_positive_696 = 2131231383;
        public static final int px_positive_697 = 2131231384;
        public static final int px_positive_698 = 2131231385;
        public static final int px_positive_699 = 2131231386;
        public static final int px_positive_7 = 2131231387;
        public static final int px_positive_70 = 2131231388;
        public static final int px_positive_700 = 2131231389;
        public static final int px_positive_701 = 2131231390;
        public static final int px_positive_702 = 2131231391;
        public static final int px_positive_703 = 2131231392;
        public static final int px_positive_704 = 2131231393;
        public static final int px_positive_705 = 2131231394;
        public static final int px_positive_706 = 2131231395;
        public static final int px_positive_707 = 2131231396;
        public static final int px_positive_708 = 2131231397;
        public static final int px_positive_709 = 2131231398;
        public static final int px_positive_71 = 2131231399;
        public static final int px_positive_710 = 2131231400;
        public static final int px_positive_711 = 2131231401;
        public static final int px_positive_712 = 2131231402;
        public static final int px_positive_713 = 2131231403;
        public static final int px_positive_714 = 2131231404;
        public static final int px_positive_715 = 2131231405;
        public static final int px_positive_716 = 2131231406;
        public static final int px_positive_717 = 2131231407;
        public static final int px_positive_718 = 2131231408;
        public static final int px_positive_719 = 2131231409;
        public static final int px_positive_72 = 2131231410;
        public static final int px_positive_720 = 2131231411;
        public static final int px_positive_721 = 2131231412;
        public static final int px_positive_722 = 2131231413;
        public static final int px_positive_723 = 2131231414;
        public static final int px_positive_724 = 2131231415;
        public static final int px_positive_725 = 2131231416;
        public static final int px_positive_726 = 2131231417;
        public static final int px_positive_727 = 2131231418;
        public static final int px_positive_728 = 2131231419;
        public static final int px_positive_729 = 2131231420;
        public static final int px_positive_73 = 2131231421;
        public static final int px_positive_730 = 2131231422;
        public static final int px_positive_731 = 2131231423;
        public static final int px_positive_732 = 2131231424;
        public static final int px_positive_733 = 2131231425;
        public static final int px_positive_734 = 2131231426;
        public static final int px_positive_735 = 2131231427;
        public static final int px_positive_736 = 2131231428;
        public static final int px_positive_737 = 2131231429;
        public static final int px_positive_738 = 2131231430;
        public static final int px_positive_739 = 2131231431;
        public static final int px_positive_74 = 2131231432;
        public static final int px_positive_740 = 2131231433;
        public static final int px_positive_741 = 2131231434;
        public static final int px_positive_742 = 2131231435;
        public static final int px_positive_743 = 2131231436;
        public static final int px_positive_744 = 2131231437;
        public static final int px_positive_745 = 2131231438;
        public static final int px_positive_746 = 2131231439;
        public static final int px_positive_747 = 2131231440;
        public static final int px_positive_748 = 2131231441;
        public static final int px_positive_749 = 2131231442;
        public static final int px_positive_75 = 2131231443;
        public static final int px_positive_750 = 2131231444;
        public static final int px_positive_751 = 2131231445;
        public static final int px_positive_752 = 2131231446;
        public static final int px_positive_753 = 2131231447;
        public static final int px_positive_754 = 2131231448;
        public static final int px_positive_755 = 2131231449;
        public static final int px_positive_756 = 2131231450;
        public static final int px_positive_757 = 2131231451;
        public static final int px_positive_758 = 2131231452;
        public static final int px_positive_759 = 2131231453;
        public static final int px_positive_76 = 2131231454;
        public static final int px_positive_760 = 2131231455;
        public static final int px_positive_761 = 2131231456;
        public static final int px_positive_762 = 2131231457;
        public static final int px_positive_763 = 2131231458;
        public static final int px_positive_764 = 2131231459;
        public static final int px_positive_765 = 2131231460;
        public static final int px_positive_766 = 2131231461;
        public static final int px_positive_767 = 2131231462;
        public static final int px_positive_768 = 2131231463;
        public static final int px_positive_769 = 2131231464;
        public static final int px_positive_77 = 2131231465;
        public static final int px_positive_770 = 2131231466;
        public static final int px_positive_771 = 2131231467;
        public static final int px_positive_772 = 2131231468;
        public static final int px_positive_773 = 2131231469;
        public static final int px_positive_774 = 2131231470;
        public static final int px_positive_775 = 2131231471;
        public static final int px_positive_776 = 2131231472;
        public static final int px_positive_777 = 2131231473;
        public static final int px_positive_778 = 2131231474;
        public static final int px_positive_779 = 2131231475;
        public static final int px_positive_78 = 2131231476;
        public static final int px_positive_780 = 2131231477;
        public static final int px_positive_781 = 2131231478;
        public static final int px_positive_782 = 2131231479;
        public static final int px_positive_783 = 2131231480;
        public static final int px_positive_784 = 2131231481;
        public static final int px_positive_785 = 2131231482;
        public static final int px_positive_786 = 2131231483;
        public static final int px_positive_787 = 2131231484;
        public static final int px_positive_788 = 2131231485;
        public static final int px_positive_789 = 2131231486;
        public static final int px_positive_79 = 2131231487;
        public static final int px_positive_790 = 2131231488;
        public static final int px_positive_791 = 2131231489;
        public static final int px_positive_792 = 2131231490;
        public static final int px_positive_793 = 2131231491;
        public static final int px_positive_794 = 2131231492;
        public static final int px_positive_795 = 2131231493;
        public static final int px_positive_796 = 2131231494;
        public static final int px_positive_797 = 2131231495;
        public static final int px_positive_798 = 2131231496;
        public static final int px_positive_799 = 2131231497;
        public static final int px_positive_8 = 2131231498;
        public static final int px_positive_80 = 2131231499;
        public static final int px_positive_800 = 2131231500;
        public static final int px_positive_801 = 2131231501;
        public static final int px_positive_802 = 2131231502;
        public static final int px_positive_803 = 2131231503;
        public static final int px_positive_804 = 2131231504;
        public static final int px_positive_805 = 2131231505;
        public static final int px_positive_806 = 2131231506;
        public static final int px_positive_807 = 2131231507;
        public static final int px_positive_808 = 2131231508;
        public static final int px_positive_809 = 2131231509;
        public static final int px_positive_81 = 2131231510;
        public static final int px_positive_810 = 2131231511;
        public static final int px_positive_811 = 2131231512;
        public static final int px_positive_812 = 2131231513;
        public static final int px_positive_813 = 2131231514;
        public static final int px_positive_814 = 2131231515;
        public static final int px_positive_815 = 2131231516;
        public static final int px_positive_816 = 2131231517;
        public static final int px_positive_817 = 2131231518;
        public static final int px_positive_818 = 2131231519;
        public static final int px_positive_819 = 2131231520;
        public static final int px_positive_82 = 2131231521;
        public static final int px_positive_820 = 2131231522;
        public static final int px_positive_821 = 2131231523;
        public static final int px_positive_822 = 2131231524;
        public static final int px_positive_823 = 2131231525;
        public static final int px_positive_824 = 2131231526;
        public static final int px_positive_825 = 2131231527;
        public static final int px_positive_826 = 2131231528;
        public static final int px_positive_827 = 2131231529;
        public static final int px_positive_828 = 2131231530;
        public static final int px_positive_829 = 2131231531;
        public static final int px_positive_83 = 2131231532;
        public static final int px_positive_830 = 2131231533;
        public static final int px_positive_831 = 2131231534;
        public static final int px_positive_832 = 2131231535;
        public static final int px_positive_833 = 2131231536;
        public static final int px_positive_834 = 2131231537;
        public static final int px_positive_835 = 2131231538;
        public static final int px_positive_836 = 2131231539;
        public static final int px_positive_837 = 2131231540;
        public static final int px_positive_838 = 2131231541;
        public static final int px_positive_839 = 2131231542;
        public static final int px_positive_84 = 2131231543;
        public static final int px_positive_840 = 2131231544;
        public static final int px_positive_841 = 2131231545;
        public static final int px_positive_842 = 2131231546;
        public static final int px_positive_843 = 2131231547;
        public static final int px_positive_844 = 2131231548;
        public static final int px_positive_845 = 2131231549;
        public static final int px_positive_846 = 2131231550;
        public static final int px_positive_847 = 2131231551;
        public static final int px_positive_848 = 2131231552;
        public static final int px_positive_849 = 2131231553;
        public static final int px_positive_85 = 2131231554;
        public static final int px_positive_850 = 2131231555;
        public static final int px_positive_851 = 2131231556;
        public static final int px_positive_852 = 2131231557;
        public static final int px_positive_853 = 2131231558;
        public static final int px_positive_854 = 2131231559;
        public static final int px_positive_855 = 2131231560;
        public static final int px_positive_856 = 2131231561;
        public static final int px_positive_857 = 2131231562;
        public static final int px_positive_858 = 2131231563;
        public static final int px_positive_859 = 2131231564;
        public static final int px_positive_86 = 2131231565;
        public static final int px_positive_860 = 2131231566;
        public static final int px_positive_861 = 2131231567;
        public static final int px_positive_862 = 2131231568;
        public static final int px_positive_863 = 2131231569;
        public static final int px_positive_864 = 2131231570;
        public static final int px_positive_865 = 2131231571;
        public static final int px_positive_866 = 2131231572;
        public static final int px_positive_867 = 2131231573;
        public static final int px_positive_868 = 2131231574;
        public static final int px_positive_869 = 2131231575;
        public static final int px_positive_87 = 2131231576;
        public static final int px_positive_870 = 2131231577;
        public static final int px_positive_871 = 2131231578;
        public static final int px_positive_872 = 2131231579;
        public static final int px_positive_873 = 2131231580;
        public static final int px_positive_874 = 2131231581;
        public static final int px_positive_875 = 2131231582;
        public static final int px_positive_876 = 2131231583;
        public static final int px_positive_877 = 2131231584;
        public static final int px_positive_878 = 2131231585;
        public static final int px_positive_879 = 2131231586;
        public static final int px_positive_88 = 2131231587;
        public static final int px_positive_880 = 2131231588;
        public static final int px_positive_881 = 2131231589;
        public static final int px_positive_882 = 2131231590;
        public static final int px_positive_883 = 2131231591;
        public static final int px_positive_884 = 2131231592;
        public static final int px_positive_885 = 2131231593;
        public static final int px_positive_886 = 2131231594;
        public static final int px_positive_887 = 2131231595;
        public static final int px_positive_888 = 2131231596;
        public static final int px_positive_889 = 2131231597;
        public static final int px_positive_89 = 2131231598;
        public static final int px_positive_890 = 2131231599;
        public static final int px_positive_891 = 2131231600;
        public static final int px_positive_892 = 2131231601;
        public static final int px_positive_893 = 2131231602;
        public static final int px_positive_894 = 2131231603;
        public static final int px_positive_895 = 2131231604;
        public static final int px_positive_896 = 2131231605;
        public static final int px_positive_897 = 2131231606;
        public static final int px_positive_898 = 2131231607;
        public static final int px_positive_899 = 2131231608;
        public static final int px_positive_9 = 2131231609;
        public static final int px_positive_90 = 2131231610;
        public static final int px_positive_900 = 2131231611;
        public static final int px_positive_901 = 2131231612;
        public static final int px_positive_902 = 2131231613;
        public static final int px_positive_903 = 2131231614;
        public static final int px_positive_904 = 2131231615;
        public static final int px_positive_905 = 2131231616;
        public static final int px_positive_906 = 2131231617;
        public static final int px_positive_907 = 2131231618;
        public static final int px_positive_908 = 2131231619;
        public static final int px_positive_909 = 2131231620;
        public static final int px_positive_91 = 2131231621;
        public static final int px_positive_910 = 2131231622;
        public static final int px_positive_911 = 2131231623;
        public static final int px_positive_912 = 2131231624;
        public static final int px_positive_913 = 2131231625;
        public static final int px_positive_914 = 2131231626;
        public static final int px_positive_915 = 2131231627;
        public static final int px_positive_916 = 2131231628;
        public static final int px_positive_917 = 2131231629;
        public static final int px_positive_918 = 2131231630;
        public static final int px_positive_919 = 2131231631;
        public static final int px_positive_92 = 2131231632;
        public static final int px_positive_920 = 2131231633;
        public static final int px_positive_921 = 2131231634;
        public static final int px_positive_922 = 2131231635;
        public static final int px_positive_923 = 2131231636;
        public static final int px_positive_924 = 2131231637;
        public static final int px_positive_925 = 2131231638;
        public static final int px_positive_926 = 2131231639;
        public static final int px_positive_927 = 2131231640;
        public static final int px_positive_928 = 2131231641;
        public static final int px_positive_929 = 2131231642;
        public static final int px_positive_93 = 2131231643;
        public static final int px_positive_930 = 2131231644;
        public static final int px_positive_931 = 2131231645;
        public static final int px_positive_932 = 2131231646;
        public static final int px_positive_933 = 2131231647;
        public static final int px_positive_934 = 2131231648;
        public static final int px_positive_935 = 2131231649;
        public static final int px_positive_936 = 2131231650;
        public static final int px_positive_937 = 2131231651;
        public static final int px_positive_938 = 2131231652;
        public static final int px_positive_939 = 2131231653;
        public static final int px_positive_94 = 2131231654;
        public static final int px_positive_940 = 2131231655;
        public static final int px_positive_941 = 2131231656;
        public static final int px_positive_942 = 2131231657;
        public static final int px_positive_943 = 2131231658;
        public static final int px_positive_944 = 2131231659;
        public static final int px_positive_945 = 2131231660;
        public static final int px_positive_946 = 2131231661;
        public static final int px_positive_947 = 2131231662;
        public static final int px_positive_948 = 2131231663;
        public static final int px_positive_949 = 2131231664;
        public static final int px_positive_95 = 2131231665;
        public static final int px_positive_950 = 2131231666;
        public static final int px_positive_951 = 2131231667;
        public static final int px_positive_952 = 2131231668;
        public static final int px_positive_953 = 2131231669;
        public static final int px_positive_954 = 2131231670;
        public static final int px_positive_955 = 2131231671;
        public static final int px_positive_956 = 2131231672;
        public static final int px_positive_957 = 2131231673;
        public static final int px_positive_958 = 2131231674;
        public static final int px_positive_959 = 2131231675;
        public static final int px_positive_96 = 2131231676;
        public static final int px_positive_960 = 2131231677;
        public static final int px_positive_961 = 2131231678;
        public static final int px_positive_962 = 2131231679;
        public static final int px_positive_963 = 2131231680;
        public static final int px_positive_964 = 2131231681;
        public static final int px_positive_965 = 2131231682;
        public static final int px_positive_966 = 2131231683;
        public static final int px_positive_967 = 2131231684;
        public static final int px_positive_968 = 2131231685;
        public static final int px_positive_969 = 2131231686;
        public static final int px_positive_97 = 2131231687;
        public static final int px_positive_970 = 2131231688;
        public static final int px_positive_971 = 2131231689;
        public static final int px_positive_972 = 2131231690;
        public static final int px_positive_973 = 2131231691;
        public static final int px_positive_974 = 2131231692;
        public static final int px_positive_975 = 2131231693;
        public static final int px_positive_976 = 2131231694;
        public static final int px_positive_977 = 2131231695;
        public static final int px_positive_978 = 2131231696;
        public static final int px_positive_979 = 2131231697;
        public static final int px_positive_98 = 2131231698;
        public static final int px_positive_980 = 2131231699;
        public static final int px_positive_981 = 2131231700;
        public static final int px_positive_982 = 2131231701;
        public static final int px_positive_983 = 2131231702;
        public static final int px_positive_984 = 2131231703;
        public static final int px_positive_985 = 2131231704;
        public static final int px_positive_986 = 2131231705;
        public static final int px_positive_987 = 2131231706;
        public static final int px_positive_988 = 2131231707;
        public static final int px_positive_989 = 2131231708;
        public static final int px_positive_99 = 2131231709;
        public static final int px_positive_990 = 2131231710;
        public static final int px_positive_991 = 2131231711;
        public static final int px_positive_992 = 2131231712;
        public static final int px_positive_993 = 2131231713;
        public static final int px_positive_994 = 2131231714;
        public static final int px_positive_995 = 2131231715;
        public static final int px_positive_996 = 2131231716;
        public static final int px_positive_997 = 2131231717;
        public static final int px_positive_998 = 2131231718;
        /**
         * Entry 999, the last of the numbered names in string order.
         */
        public static final int px_positive_999 = 2131231719;
        /**
         * Entry 1000, right after px_positive_999.
         */
        public static final int px_positive_test = 2131231720;
    }

    /**
     * Drawable IDs, type 0x02 (0x7F02xxxx), entries 0 to 41 in name order. Load them with
     * getDrawable. They belong to a different type from ImageResources, so the two classes never
     * share a number even if names were to overlap.
     */
    public static final class drawable {

        public static final int bg_setting_device_name_edittext = 2130837504;
        public static final int bg_setting_device_name_edittext_n = 2130837505;
        public static final int btn_bg_f = 2130837506;
        public static final int btn_bg_n = 2130837507;
        public static final int common_bg_f = 2130837508;
        public static final int common_bg_n = 2130837509;
        public static final int common_bg_no = 2130837510;
        public static final int custom_dialog_bg = 2130837511;
        public static final int custom_dialog_button_text = 2130837512;
        public static final int custom_name_input = 2130837513;
        public static final int dialog_black_mi = 2130837514;
        public static final int dialog_button_bg = 2130837515;
        public static final int dialog_button_selector = 2130837516;
        public static final int dialog_device_name_bg = 2130837517;
        public static final int dialog_setting_button_bg_normal = 2130837518;
        public static final int dialog_setting_button_bg_selected = 2130837519;
        public static final int dialog_setting_button_selector = 2130837520;
        public static final int i_know_button_bg = 2130837521;
        public static final int launcher_fg = 2130837522;
        public static final int launcher_gb = 2130837523;
        public static final int new_version_bg_n = 2130837524;
        public static final int progress_apk_update = 2130837525;
        public static final int qr_bg_f = 2130837526;
        public static final int qr_bg_n = 2130837527;
        public static final int selector_bg_setting_device_name_edittext = 2130837528;
        public static final int selector_btn_bg = 2130837529;
        public static final int selector_btn_text_color = 2130837530;
        public static final int selector_btn_title_bg = 2130837531;
        public static final int selector_common_bg = 2130837532;
        public static final int selector_edit_btn_bg = 2130837533;
        public static final int selector_edittxt_bg = 2130837534;
        public static final int selector_setting_bottom_item = 2130837535;
        public static final int selector_setting_btn_bg = 2130837536;
        public static final int selector_setting_item = 2130837537;
        public static final int selector_setting_middle_item = 2130837538;
        public static final int selector_setting_top_item = 2130837539;
        public static final int setting_item_bg_f = 2130837540;
        public static final int setting_item_bg_n = 2130837541;
        public static final int setting_item_bottom_bg_n = 2130837542;
        public static final int setting_item_middle_bg_n = 2130837543;
        public static final int setting_item_top_bg_n = 2130837544;
        public static final int update_dialog_bg = 2130837545;
    }

    /**
     * Type 0x03 (0x7F03xxxx), entries 0 to 29 in name order. This is a separate type from
     * DrawableResources (0x02). home_bg and contact_us_qq here are distinct from the same-named
     * fields in ColorResources and IdResources.
     */
    public static final class mipmap {

        public static final int back = 2130903040;
        /**
         * IdResources.contact_us_qq (2131558410) is a view ID, not this image.
         */
        public static final int contact_us_qq = 2130903041;
        public static final int edit_text_f = 2130903042;
        public static final int edit_text_n = 2130903043;
        public static final int guide_refresh = 2130903044;
        /**
         * Differs from ColorResources.home_bg and IdResources.home_bg. The getter must match the
         * class the field comes from.
         */
        public static final int home_bg = 2130903045;
        public static final int ic_qr_code_logo = 2130903046;
        public static final int img_qr_code = 2130903047;
        public static final int img_qr_dangbei_code = 2130903048;
        public static final int info_bg = 2130903049;
        public static final int lebo_game_icon = 2130903050;
        public static final int lebo_game_icon_alibaba = 2130903051;
        public static final int lebo_game_icon_xiaomi = 2130903052;
        public static final int loading_image_2 = 2130903053;
        public static final int loding_juhua_black = 2130903054;
        public static final int lunch_bg = 2130903055;
        public static final int mag = 2130903056;
        public static final int request_failed = 2130903057;
        public static final int right_arrow = 2130903058;
        public static final int set_arrow_left = 2130903059;
        public static final int set_arrow_right = 2130903060;
        public static final int set_home_default = 2130903061;
        public static final int set_home_selected = 2130903062;
        public static final int set_icon = 2130903063;
        public static final int setting_bg = 2130903064;
        public static final int setting_bottom_bg = 2130903065;
        public static final int setting_icon_f = 2130903066;
        public static final int setting_icon_n = 2130903067;
        public static final int update_button = 2130903068;
        public static final int xiaomiappstore = 2130903069;
    }

    /**
     * View IDs, type 0x0D (0x7F0Dxxxx), entries 0 to 91, used with findViewById. Unlike most
     * classes here, the values are not in name order: circle is entry 0, round 1, blur_img 2 and
     * ac_about_1 3. Take each value from its own field rather than from its neighbours.
     * findViewById returns null when no view in the searched hierarchy carries the ID, so an ID
     * read against a layout that lacks it yields null.
     */
    public static final class id {

        public static final int ac_about_1 = 2131558403;
        public static final int ac_about_2 = 2131558404;
        public static final int ac_about_3 = 2131558405;
        /**
         * 2131558406 is followed by ac_about_img (2131558408) and ac_about_6 (2131558409), so
         * consecutive names in this listing do not map to consecutive IDs.
         */
        public static final int ac_about_5 = 2131558406;
        public static final int ac_about_6 = 2131558409;
        public static final int ac_about_img = 2131558408;
        public static final int ac_conatienr = 2131558419;
        public static final int apk_update_progressbar = 2131558491;
        public static final int app_name_version_tv = 2131558477;
        public static final int back_layout = 2131558484;
        public static final int blur_img = 2131558402;
        public static final int bottom_iv = 2131558485;
        public static final int cancel_tv = 2131558444;
        public static final int checkBox1 = 2131558418;
        /**
         * Entry 0, the lowest view ID in this class.
         */
        public static final int circle = 2131558400;
        /**
         * Same name as ImageResources.contact_us_qq but a different type and number. Pass this one
         * only where a view ID is expected.
         */
        public static final int contact_us_qq = 2131558410;
        public static final int contact_us_weixin = 2131558407;
        public static final int content_ll = 2131558422;
        public static final int content_sv = 2131558421;
        public static final int des = 2131558441;
        public static final int des2 = 2131558442;
        public static final int des_txt = 2131558452;
        public static final int device_name_tv = 2131558473;
        public static final int device_setting_root = 2131558448;
        public static final int dialog_cofirm_cancel_btn = 2131558455;
        public static final int dialog_cofirm_ok_btn = 2131558456;
        public static final int dialog_confirm_body = 2131558454;
        public static final int dialog_confirm_title = 2131558453;
        public static final int dialog_for_tag = 2131558457;
        public static final int dialog_setting_device_cancel = 2131558460;
        public static final int dialog_setting_device_edit_txt = 2131558459;
        public static final int dialog_setting_device_ok = 2131558461;
        public static final int dialog_setting_device_title_txt = 2131558458;
        public static final int dummy_button = 2131558414;
        public static final int dummy_button1 = 2131558415;
        public static final int dummy_button2 = 2131558416;
        public static final int dummy_button3 = 2131558417;
        public static final int edit_icon_tv = 2131558480;
        public static final int f_choose_name_view = 2131558471;
        public static final int fullscreen_content_controls = 2131558413;
        /**
         * View ID 2131558472, unrelated to the colour and image of the same name.
         */
        public static final int home_bg = 2131558472;
        public static final int i_know_tv = 2131558483;
        public static final int info_layout = 2131558476;
        public static final int iv_protection_arrow_left_lan = 2131558435;
        public static final int iv_protection_arrow_left_wan = 2131558430;
        public static final int iv_protection_arrow_right_lan = 2131558437;
        public static final int iv_protection_arrow_right_wan = 2131558432;
        public static final int linear_protection_root = 2131558428;
        public static final int ll_protection_device_list_lan = 2131558438;
        public static final int ll_protection_device_list_wan = 2131558433;
        public static final int ll_protection_mode_lan = 2131558434;
        public static final int ll_protection_mode_wan = 2131558429;
        public static final int loading_cp = 2131558426;
        public static final int mag_iv = 2131558482;
        public static final int main_content_fl = 2131558420;
        public static final int no_network_failed_ll = 2131558424;
        public static final int ok_tv = 2131558445;
        public static final int pay_status_tv = 2131558478;
        public static final int pay_web = 2131558423;
        public static final int pinCode_tv = 2131558474;
        public static final int qr_tv = 2131558475;
        public static final int rename_et = 2131558443;
        public static final int rename_layout = 2131558439;
        public static final int request_failed_ll = 2131558425;
        public static final int root_view = 2131558470;
        public static final int round = 2131558401;
        /**
         * StringResources.setting (2131296363) is a different resource with the same name.
         */
        public static final int setting = 2131558446;
        public static final int setting_device_des_tx = 2131558451;
        public static final int setting_device_layout = 2131558449;
        public static final int setting_device_title_tx = 2131558450;
        public static final int setting_icon_tv = 2131558481;
        public static final int textView1 = 2131558412;
        public static final int textureView1 = 2131558411;
        public static final int title = 2131558440;
        public static final int tv_protection_mode_lan = 2131558436;
        public static final int tv_protection_mode_wan = 2131558431;
        public static final int tv_protection_title = 2131558427;
        public static final int update_btn = 2131558469;
        public static final int update_checking_ll = 2131558486;
        public static final int update_content_ll = 2131558464;
        public static final int update_content_sv = 2131558463;
        public static final int update_des_tv = 2131558465;
        public static final int update_ok_btn = 2131558489;
        public static final int update_pgb = 2131558468;
        public static final int update_result_ll = 2131558487;
        public static final int update_result_msg = 2131558488;
        public static final int update_time_tv = 2131558467;
        public static final int update_title_tv = 2131558462;
        public static final int update_version_tv = 2131558466;
        public static final int updating_ll = 2131558490;
        public static final int welcome_whole_framelayout = 2131558447;
        public static final int wifi_name_tv = 2131558479;
    }

    /**
     * Integer IDs, type 0x0A (0x7F0Axxxx), entries 0 to 6 in name order. Read them with
     * Resources.getInteger. Names ending in _name or _value still refer to integer resources, not
     * strings.
     */
    public static final class integer {

        public static final int fps_max_name = 2131361792;
        public static final int fps_table_name = 2131361793;
        public static final int mirror_player = 2131361794;
        public static final int show_mirror_qrcode_value = 2131361795;
        public static final int show_player_value = 2131361796;
        public static final int show_quality_value = 2131361797;
        public static final int show_rate_value = 2131361798;
    }

    /**
     * Layout IDs, type 0x04 (0x7F04xxxx), entries 0 to 19 in name order. They are used with
     * setContentView or LayoutInflater.inflate. Any IdResources field looked up afterwards must
     * exist in the layout actually inflated, or findViewById returns null.
     */
    public static final class layout {

        public static final int activity_about = 2130968576;
        public static final int activity_fullscreen = 2130968577;
        public static final int activity_main = 2130968578;
        public static final int activity_mirror_setting = 2130968579;
        public static final int activity_pay = 2130968580;
        public static final int activity_protection = 2130968581;
        public static final int activity_rename = 2130968582;
        public static final int activity_setting = 2130968583;
        public static final int activity_welcome = 2130968584;
        public static final int activity_welcome_sign_failed = 2130968585;
        public static final int device_setting_layout = 2130968586;
        public static final int dialog_confirm = 2130968587;
        public static final int dialog_request = 2130968588;
        public static final int dialog_setting_device = 2130968589;
        public static final int dialog_update = 2130968590;
        public static final int f_cast_check = 2130968591;
        public static final int fragment_choose_name = 2130968592;
        public static final int fragment_main = 2130968593;
        public static final int fragment_setting = 2130968594;
        public static final int fragment_update = 2130968595;
    }

    /**
     * Raw IDs, type 0x06 (0x7F06xxxx). Resources.openRawResource returns an InputStream over the
     * file's bytes, and the caller owns it and must close it.
     */
    public static final class raw {

        public static final int fil_paths = 2131099648;
    }

    /**
     * String IDs, type 0x09 (0x7F09xxxx), entries 0 to 324, read with getString. Inside each run,
     * names sort by character code, so digits come before uppercase and uppercase before
     * lowercase. For example, mirror_model_Non_force (2131296332) precedes mirror_model_auto
     * (2131296333). The runs are: ad to wired_network, 2131296256 to 2131296409; allcast_res_fhd
     * and allcast_res_hd, 410 to 411; the app_id_ names, 412 to 450; buisness_coopration_number to
     * check_uid, 451 to 455; the inschl names, 456 to 578; then skywortchbox and switch_watermark
     * at 579 and 580.
     */
    public static final class string {

        public static final int ad = 2131296256;
        public static final int allcast_res_auto = 2131296257;
        public static final int already_fix_connect = 2131296258;
        public static final int app_installed = 2131296259;
        public static final int app_name = 2131296260;
        public static final int app_name_ent = 2131296261;
        public static final int buisness_coopration_hint = 2131296262;
        public static final int buy_author = 2131296263;
        public static final int cancel = 2131296264;
        public static final int cast_server_name = 2131296265;
        public static final int check_android_version = 2131296266;
        public static final int check_cast_delay = 2131296267;
        public static final int check_cast_delay_des = 2131296268;
        public static final int check_cast_unsupport = 2131296269;
        public static final int check_device = 2131296270;
        public static final int check_mac = 2131296271;
        public static final int check_manufacturer = 2131296272;
        public static final int check_net = 2131296273;
        public static final int check_net_5g_des = 2131296274;
        public static final int check_net_delay = 2131296275;
        public static final int check_net_delay_des = 2131296276;
        public static final int check_resolution = 2131296277;
        public static final int check_result = 2131296278;
        public static final int checking = 2131296279;
        public static final int checking_apk_update = 2131296280;
        public static final int choose_tv_name = 2131296281;
        public static final int click_to_download = 2131296282;
        public static final int close = 2131296283;
        public static final int connot_input_empty = 2131296284;
        public static final int cpu_low_hint = 2131296285;
        public static final int current = 2131296286;
        public static final int current_new_apk = 2131296287;
        public static final int current_version = 2131296288;
        public static final int detection = 2131296289;
        public static final int download_error = 2131296290;
        public static final int downloading_app = 2131296291;
        public static final int egrqudao = 2131296292;
        public static final int expire_date = 2131296293;
        public static final int expire_day = 2131296294;
        public static final int expire_time_over = 2131296295;
        public static final int failed_fix_connect = 2131296296;
        public static final int feedback = 2131296297;
        public static final int find_new_apk_version = 2131296298;
        public static final int fix_connect = 2131296299;
        public static final int fps_max_auto = 2131296300;
        public static final int grab_hint = 2131296301;
        public static final int grab_whether = 2131296302;
        public static final int hard_id = 2131296303;
        public static final int has_connected = 2131296304;
        public static final int has_connected_wired = 2131296305;
        public static final int he = 2131296306;
        public static final int help = 2131296307;
        public static final int hint_pin_code = 2131296308;
        public static final int hint_setting_des = 2131296309;
        public static final int i_know = 2131296310;
        public static final int if_doubt_contact = 2131296311;
        public static final int if_doubt_contact_alibaba = 2131296312;
        public static final int input_device_name = 2131296313;
        public static final int input_wifi_name = 2131296314;
        public static final int is_restore_default_setting = 2131296315;
        public static final int item_adaptive = 2131296316;
        public static final int item_close = 2131296317;
        public static final int item_compatibility = 2131296318;
        public static final int item_mirror_qrcode_not_show = 2131296319;
        public static final int item_mirror_qrcode_show_always = 2131296320;
        public static final int item_mirror_qrcode_show_xx_second = 2131296321;
        public static final int item_normal = 2131296322;
        public static final int item_open = 2131296323;
        public static final int item_player_auto = 2131296324;
        public static final int item_player_lebo = 2131296325;
        public static final int item_player_system = 2131296326;
        public static final int jump = 2131296327;
        public static final int lebo_service_agreement = 2131296328;
        /**
         * AnimResources.loading (2131034112) is a separate resource with the same name.
         */
        public static final int loading = 2131296329;
        public static final int loading_data = 2131296330;
        public static final int loading_failed = 2131296331;
        /**
         * Uppercase 'N' sorts before lowercase 'a', which is why this entry (332) comes before
         * mirror_model_auto (333).
         */
        public static final int mirror_model_Non_force = 2131296332;
        public static final int mirror_model_auto = 2131296333;
        public static final int mirror_model_force = 2131296334;
        public static final int modify_success = 2131296335;
        public static final int net_error = 2131296336;
        public static final int network_not_connect = 2131296337;
        public static final int nolike_change = 2131296338;
        public static final int ok = 2131296339;
        public static final int one_more_back_exit = 2131296340;
        public static final int open = 2131296341;
        public static final int pin_code = 2131296342;
        public static final int press_to_pay = 2131296343;
        public static final int protection = 2131296344;
        public static final int protection_is_open = 2131296345;
        public static final int protection_lan = 2131296346;
        public static final int protection_lan_device_list = 2131296347;
        public static final int protection_wan = 2131296348;
        public static final int protection_wan_device_list = 2131296349;
        public static final int qr_code_show_on_mirro = 2131296350;
        public static final int qr_code_show_whether = 2131296351;
        public static final int question_support = 2131296352;
        public static final int question_support_alibaba = 2131296353;
        public static final int question_support_dangbei_shadow = 2131296354;
        public static final int realse_server_hint = 2131296355;
        public static final int realse_server_whether = 2131296356;
        public static final int repair = 2131296357;
        public static final int request_time_out = 2131296358;
        public static final int restore_success = 2131296359;
        public static final int retry = 2131296360;
        public static final int server_name = 2131296361;
        public static final int set_frame_rate = 2131296362;
        /**
         * IdResources.setting (2131558446) is a view ID with the same name and a different number.
         */
        public static final int setting = 2131296363;
        public static final int setting_connect_us = 2131296364;
        public static final int setting_connect_us_des = 2131296365;
        public static final int setting_define_name = 2131296366;
        public static final int setting_define_name_des = 2131296367;
        public static final int setting_define_name_hint = 2131296368;
        public static final int setting_developer_options = 2131296369;
        public static final int setting_developer_options_des = 2131296370;
        public static final int setting_forced_mirror_rotation = 2131296371;
        public static final int setting_forced_mirror_rotation_des = 2131296372;
        public static final int setting_max_frame_rate = 2131296373;
        public static final int setting_max_frame_rate_des = 2131296374;
        public static final int setting_mirror = 2131296375;
        public static final int setting_mirror_mode = 2131296376;
        public static final int setting_mirror_mode_des = 2131296377;
        public static final int setting_mirror_qrcode = 2131296378;
        public static final int setting_mirror_resolution = 2131296379;
        public static final int setting_mirror_resolution_des = 2131296380;
        public static final int setting_restore_default_setting = 2131296381;
        public static final int setting_restore_default_setting_des = 2131296382;
        public static final int setting_version_update = 2131296383;
        public static final int setting_version_update_des = 2131296384;
        public static final int setting_video_player = 2131296385;
        public static final int setting_video_player_des = 2131296386;
        public static final int sign_changed_hint = 2131296387;
        public static final int soft_down_loading = 2131296388;
        public static final int soft_local_update_info = 2131296389;
        public static final int soft_update_hide = 2131296390;
        public static final int soft_update_time = 2131296391;
        public static final int soft_updating = 2131296392;
        public static final int to_hurry_click_wait = 2131296393;
        public static final int try_day = 2131296394;
        public static final int try_time_over = 2131296395;
        public static final int unknow = 2131296396;
        public static final int update = 2131296397;
        public static final int version_update = 2131296398;
        public static final int view_cast_tutorial = 2131296399;
        public static final int watermark_name = 2131296400;
        public static final int wechat_scan = 2131296401;
        public static final int wechat_scan_dangbei_shadow = 2131296402;
        public static final int wechat_scan_flow = 2131296403;
        public static final int weixingongzonghao = 2131296404;
        public static final int wifi_channel = 2131296405;
        public static final int wifi_name = 2131296406;
        public static final int wifi_name_des = 2131296407;
        public static final int wifi_name_des2 = 2131296408;
        public static final int wired_network = 2131296409;

        /**
         * This run continues at 2131296410 and 2131296411, right after wired_network (409).
         * allcast_res_auto is 2131296257, far from these two, so these names are not contiguous by
         * value.
         */
        public static final int allcast_res_fhd = 2131296410;
        public static final int allcast_res_hd = 2131296411;

        /**
         * The listing order here is not value order. This first line, app_id_xiaoniao, is
         * 2131296448, near the end of the 412 to 450 run. Values follow character-code order of
         * the names: app_id_Adayo (412) through app_id_Jcg (418) come before app_id_alibaba (419),
         * and app_id_happytest (432) sits between app_id_guangqu (431) and app_id_imilab (433).
         * There are 39 names, matching 450 - 412 + 1.
         */
        public static final int app_id_xiaoniao = 2131296448;
        /**
         * Entry 412, the lowest in the app_id_ run, because 'A' has the smallest character code
         * among the first letters.
         */
        public static final int app_id_Adayo = 2131296412;
        public static final int app_id_alibaba = 2131296419;
        public static final int app_id_Haier = 2131296416;
        public static final int app_id_HIMEDIAhisi = 2131296415;
        public static final int app_id_GIMI = 2131296413;
        public static final int app_id_HIMEDIA = 2131296414;
        public static final int app_id_guanfang = 2131296430;
        public static final int app_id_chengzi = 2131296420;
        public static final int app_id_pptv = 2131296440;
        public static final int app_id_jianguo = 2131296435;
        public static final int app_id_coocaa = 2131296421;
        public static final int app_id_skyworthbox720 = 2131296445;
        public static final int app_id_shumashixun = 2131296443;
        public static final int app_id_coolux = 2131296422;
        public static final int app_id_damai_oversea = 2131296425;
        public static final int app_id_egreatworld = 2131296427;
        public static final int app_id_cvt = 2131296423;
        public static final int app_id_shenhua = 2131296442;
        public static final int app_id_damai = 2131296424;
        public static final int app_id_mgtv = 2131296438;
        public static final int app_id_Hispot = 2131296417;
        public static final int app_id_jingling = 2131296436;
        public static final int app_id_dangbei_shadow = 2131296426;
        public static final int app_id_pptvbox = 2131296441;
        /**
         * 2131296418, the last uppercase-initial name before the lowercase app_id_alibaba at 419.
         */
        public static final int app_id_Jcg = 2131296418;
        public static final int app_id_skyworthbox = 2131296444;
        public static final int app_id_lenovotouying = 2131296437;
        public static final int app_id_togic = 2131296446;
        public static final int app_id_gome = 2131296429;
        public static final int app_id_feixun = 2131296428;
        public static final int app_id_miguyz = 2131296439;
        public static final int app_id_imilab = 2131296433;
        public static final int app_id_ztesys = 2131296450;
        public static final int app_id_guangqu = 2131296431;
        public static final int app_id_xiaomi = 2131296447;
        public static final int app_id_zeco = 2131296449;
        public static final int app_id_jcgleboh3 = 2131296434;
        public static final int app_id_happytest = 2131296432;

        /**
         * A short run from 2131296451 to 2131296455, between the app_id_ run and the inschl run.
         */
        public static final int buisness_coopration_number = 2131296451;
        public static final int buisness_coopration_number_dangbei_shadow = 2131296452;
        public static final int check_appid = 2131296453;
        public static final int check_hid = 2131296454;
        public static final int check_uid = 2131296455;

        /**
         * Start of the inschl run, 2131296456 to 2131296578, in character-code order. inschl51vapp
         * (456) and inschl7po (457) come first because digits sort before letters, and inschlSharp
         * (458) comes before every lowercase name.
         */
        public static final int inschl51vapp = 2131296456;
        public static final int inschl7po = 2131296457;
        /**
         * inschlSharp and inschlsharp (2131296539) are two distinct resources. Resource names are
         * case-sensitive, so a lookup by name must match the spelling exactly.
         */
        public static final int inschlSharp = 2131296458;
        public static final int inschladayo = 2131296459;
        public static final int inschlaiqiyi = 2131296460;
        public static final int inschlalibaba = 2131296461;
        public static final int inschlaligame = 2131296462;
        public static final int inschlallcast = 2131296463;
        public static final int inschlallcasts = 2131296464;
        public static final int inschlallwinner = 2131296465;
        public static final int inschlbaidu = 2131296466;
        public static final int inschlbeta = 2131296467;
        public static final int inschlcantv = 2131296468;
        public static final int inschlchanghong = 2131296469;
        public static final int inschlchengzi = 2131296470;
        public static final int inschlchuangyingxin = 2131296471;
        public static final int inschlcibn = 2131296472;
        public static final int inschlcoocaa = 2131296473;
        public static final int inschlcoolux = 2131296474;
        public static final int inschldamai = 2131296475;
        public static final int inschldaman = 2131296476;
        public static final int inschldangbei = 2131296477;
        public static final int inschldianshijia = 2131296478;
        public static final int inschldianshimao = 2131296479;
        public static final int inschldianshizhijia = 2131296480;
        public static final int inschldiyoumeite = 2131296481;
        public static final int inschlegreatworld = 2131296482;
        public static final int inschlfeixun = 2131296483;
        public static final int inschlfunshion = 2131296484;
        public static final int inschlgaoqingfan = 2131296485;
        public static final int inschlgenshore = 2131296486;
        public static final int inschlgimi = 2131296487;
        /**
         * 2131296488. Order is by name; whatever the value holds plays no part in it.
         */
        public static final int inschlgoogleplay = 2131296488;
        public static final int inschlguanfang = 2131296489;
        public static final int inschlguangqu = 2131296490;
        public static final int inschlhaier = 2131296491;
        public static final int inschlhaierxiaoshuai = 2131296492;
        public static final int inschlhaixinshangcheng = 2131296493;
        public static final int inschlhenanyouxian = 2131296494;
        public static final int inschlhimedia = 2131296495;
        public static final int inschlhimediahisi = 2131296496;
        public static final int inschlhisense = 2131296497;
        public static final int inschlhisenseno = 2131296498;
        public static final int inschlhisi = 2131296499;
        public static final int inschlhisida = 2131296500;
        public static final int inschlhisihisense = 2131296501;
        public static final int inschlhisihisenseno = 2131296502;
        public static final int inschlhisijyd = 2131296503;
        public static final int inschlhisiskyworth = 2131296504;
        public static final int inschlhisitest = 2131296505;
        public static final int inschlhispot = 2131296506;
        public static final int inschlhonorbox = 2131296507;
        public static final int inschlhualu = 2131296508;
        public static final int inschlhuawei = 2131296509;
        public static final int inschlijiatv = 2131296510;
        public static final int inschlinfocus = 2131296511;
        public static final int inschljavoda = 2131296512;
        public static final int inschljcg = 2131296513;
        public static final int inschljcgleboh3 = 2131296514;
        public static final int inschljiangsuyidong = 2131296515;
        public static final int inschljianguo = 2131296516;
        public static final int inschljingling = 2131296517;
        public static final int inschlkonka = 2131296518;
        public static final int inschllebotest = 2131296519;
        public static final int inschllenovo = 2131296520;
        public static final int inschllenovotouying = 2131296521;
        public static final int inschllenovotv = 2131296522;
        public static final int inschlletv = 2131296523;
        public static final int inschlmakeweishi = 2131296524;
        public static final int inschlmdi = 2131296525;
        public static final int inschlmgtv = 2131296526;
        public static final int inschlmifeng = 2131296527;
        public static final int inschlmigu = 2131296528;
        public static final int inschlmiguyz = 2131296529;
        public static final int inschlntech = 2131296530;
        public static final int inschlpanasonic = 2131296531;
        public static final int inschlpanasonicktc = 2131296532;
        public static final int inschlpptv = 2131296533;
        public static final int inschlpptvbox = 2131296534;
        public static final int inschlpraytech = 2131296535;
        public static final int inschlqikong = 2131296536;
        public static final int inschlquanhezi = 2131296537;
        public static final int inschlsdk = 2131296538;
        public static final int inschlsharp = 2131296539;
        public static final int inschlshenhua = 2131296540;
        public static final int inschlshumashixun = 2131296541;
        public static final int inschlsida = 2131296542;
        public static final int inschlskyworthbox = 2131296543;
        public static final int inschlskyworthbox720 = 2131296544;
        public static final int inschlsofa = 2131296545;
        public static final int inschltaiwanOVOTV = 2131296546;
        public static final int inschltcl = 2131296547;
        public static final int inschltclbusiness = 2131296548;
        public static final int inschltclshop = 2131296549;
        public static final int inschltest = 2131296550;
        public static final int inschltvhuan = 2131296551;
        public static final int inschltvos = 2131296552;
        public static final int inschlwb200 = 2131296553;
        public static final int inschlwhaley = 2131296554;
        public static final int inschlxiangkanzhushou = 2131296555;
        public static final int inschlxiaomi = 2131296556;
        /**
         * The underscore sorts after the letters used in these names, so inschlxiaomi_bak (557)
         * lands right after inschlxiaomi (556) and before inschlxiaomigame (558).
         */
        public static final int inschlxiaomi_bak = 2131296557;
        public static final int inschlxiaomigame = 2131296558;
        public static final int inschlxiaoniao = 2131296559;
        public static final int inschlyingfeike = 2131296560;
        public static final int inschlyingli = 2131296561;
        public static final int inschlyishiteng = 2131296562;
        public static final int inschlyoupeng = 2131296563;
        public static final int inschlzeco = 2131296564;
        public static final int inschlzhuoying = 2131296565;
        public static final int inschlzidoo = 2131296566;
        public static final int inschlzte = 2131296567;
        public static final int inschlztebox = 2131296568;
        public static final int inschlzteboxdlna = 2131296569;
        public static final int inschlzteboxletoudlna = 2131296570;
        public static final int inschlzteboxletounodlna = 2131296571;
        public static final int inschlzteboxnodlna = 2131296572;
        public static final int inschlzteboxyunhedlna = 2131296573;
        public static final int inschlzteboxyunhenodlna = 2131296574;
        public static final int inschlztepro = 2131296575;
        public static final int inschlztesys = 2131296576;
        public static final int inschlzteyunboxdlna = 2131296577;
        public static final int inschlzteyunboxnodlna = 2131296578;
        /**
         * The last two string entries, 2131296579 and 2131296580, following the inschl run.
         */
        public static final int skywortchbox = 2131296579;
        public static final int switch_watermark = 2131296580;


    }

    /**
     * Style IDs, type 0x0C (0x7F0Cxxxx). Uppercase names take entries 0 to 4 (AppTheme through
     * WelcomeBg) before custom_dialog (5) and transStyle (6). A theme passed to setTheme affects
     * only views inflated after the call.
     */
    public static final class style {

        public static final int AppTheme = 2131492864;
        public static final int AppTxtTheme = 2131492865;
        public static final int HomeBg = 2131492866;
        public static final int TransparentTheme = 2131492867;
        public static final int WelcomeBg = 2131492868;
        public static final int custom_dialog = 2131492869;
        public static final int transStyle = 2131492870;
    }

    /**
     * Each array lists attribute IDs from AttrResources in ascending order. Pass the array to
     * obtainStyledAttributes, then read the returned TypedArray with the index constants below. An
     * index constant is a position in its own array, not an attribute ID: inserting an attribute
     * into an array shifts the index of every later element, and the matching constants must
     * change with it. The TypedArray must be recycled after reading. The arrays are final
     * references only, and their elements are shared by every caller, so callers must treat them
     * as read-only. Unlike the int fields, they are not compile-time constants and are not
     * inlined.
     */
    public static final class styleable {

        /**
         * Holds {metaButtonBarStyle = 2130771972, metaButtonBarButtonStyle = 2130771973}, giving
         * index 0 and index 1 respectively.
         */
        public static final int[] ButtonBarContainerTheme = {2130771972, 2130771973};
        /**
         * Holds {gifViewStyle}, so CustomTheme_gifViewStyle is 0.
         */
        public static final int[] CustomTheme = {2130771974};
        /**
         * Holds {gif = 2130771975, paused = 2130771976}, giving GifView_gif = 0 and GifView_paused
         * = 1.
         */
        public static final int[] GifView = {2130771975, 2130771976};
        /**
         * Holds {pointPadding = 2130771969, radius = 2130771970}, giving indices 0 and 1.
         */
        public static final int[] PointImageView = {2130771969, 2130771970};
        /**
         * Holds {borderRadius = 2130771968, type = 2130771971}. These are attribute entries 0 and
         * 3, but their indices are 0 and 1.
         */
        public static final int[] RoundImageView = {2130771968, 2130771971};

        /**
         * Position 1 because metaButtonBarButtonStyle (2130771973) is the larger of the two IDs in
         * ButtonBarContainerTheme.
         */
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 1;
        /**
         * Position 0, the smaller ID, 2130771972.
         */
        public static final int ButtonBarContainerTheme_metaButtonBarStyle = 0;
        public static final int CustomTheme_gifViewStyle = 0;
        /**
         * Reads ButtonBarContainerTheme-style pairs the same way: GifView[0] is the gif attribute,
         * so this index must stay 0 while that element stays first.
         */
        public static final int GifView_gif = 0;
        public static final int GifView_paused = 1;
        public static final int PointImageView_pointPadding = 0;
        /**
         * Matches PointImageView[1] = 2130771970, the radius attribute, not RoundImageView.
         */
        public static final int PointImageView_radius = 1;
        public static final int RoundImageView_borderRadius = 0;
        /**
         * Matches RoundImageView[1] = 2130771971, the type attribute.
         */
        public static final int RoundImageView_type = 1;

    }

    /**
     * Animation IDs, type 0x05 (0x7F05xxxx), loaded with AnimationUtils.loadAnimation. loading
     * here is entry 0 and is unrelated to StringResources.loading (2131296329).
     */
    public static final class anim {

        public static final int loading = 2131034112;
    }
}
