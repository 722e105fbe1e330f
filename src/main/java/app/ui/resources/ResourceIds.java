/*
 * Holds fixed lookup data and no behaviour: 344 int constants, 130 int arrays, and aliases for the
 * check box's styleable entries taken from the generated R class. Nothing is computed beyond
 * static initialization, which builds each array once and copies the R references the first time
 * the class is initialized. A constant only yields an entry when it is below the length of the
 * array it is used with, and the class itself does not record which constant goes with which
 * array. Values repeat among the constants and whole arrays repeat, so neither can serve as a
 * unique key.
 */
package app.ui.resources;

import com.galnofen.its.busconnect.R;

/**
 * Index constants and arrays of attribute resource ids.
 */
public final class ResourceIds 
{
	/**
	 * Each resId field is a constant variable, a static final int set from a literal. javac copies
	 * its value into every class that reads it, so editing a value here reaches callers only after
	 * they are recompiled. Reading one of these fields also does not trigger initialization of
	 * this class, unlike reading an array field.
	 */
	public static final int resId001 = 17;
	public static final int resId002 = 11;
	public static final int resId003 = 8;
	/**
	 * Values repeat across names: resId004, resId009, resId010 and resId023 are all 0. Two names
	 * with one value cannot both be case labels in a single switch, because javac rejects
	 * duplicate case constants. A comparison against one of them also cannot tell the other apart.
	 */
	public static final int resId004 = 0;
	public static final int resId005 = 8;
	/**
	 * The largest values form a run that climbs by one per group of names: resId006 is 44,
	 * resId014 is 45 and resId022 is 46, up to resId083 at 54. Used as an index, 44 is in range
	 * only for an array of at least 45 entries. The arrays here that long are resArray018,
	 * resArray035, resArray036, resArray038, resArray060 and resArray120.
	 */
	public static final int resId006 = 44;
	public static final int resId007 = 18;
	public static final int resId008 = 12;
	public static final int resId009 = 0;
	public static final int resId010 = 0;
	public static final int resId011 = 9;
	public static final int resId012 = 1;
	public static final int resId013 = 9;
	public static final int resId014 = 45;
	public static final int resId015 = 19;
	public static final int resId016 = 13;
	public static final int resId017 = 1;
	public static final int resId018 = 1;
	public static final int resId019 = 10;
	public static final int resId020 = 2;
	public static final int resId021 = 10;
	public static final int resId022 = 46;
	public static final int resId023 = 0;
	public static final int resId024 = 20;
	public static final int resId025 = 14;
	public static final int resId026 = 2;
	public static final int resId027 = 2;
	public static final int resId028 = 11;
	public static final int resId029 = 3;
	public static final int resId030 = 12;
	public static final int resId031 = 47;
	public static final int resId032 = 1;
	public static final int resId033 = 21;
	public static final int resId034 = 15;
	public static final int resId035 = 3;
	public static final int resId036 = 3;
	public static final int resId037 = 12;
	public static final int resId038 = 4;
	public static final int resId039 = 14;
	public static final int resId040 = 48;
	public static final int resId041 = 2;
	public static final int resId042 = 22;
	public static final int resId043 = 16;
	public static final int resId044 = 4;
	public static final int resId045 = 13;
	public static final int resId046 = 5;
	public static final int resId047 = 49;
	public static final int resId048 = 3;
	public static final int resId049 = 23;
	public static final int resId050 = 17;
	public static final int resId051 = 5;
	public static final int resId052 = 14;
	public static final int resId053 = 6;
	public static final int resId054 = 0;
	public static final int resId055 = 50;
	public static final int resId056 = 4;
	public static final int resId057 = 24;
	public static final int resId058 = 18;
	public static final int resId059 = 0;
	public static final int resId060 = 6;
	public static final int resId061 = 15;
	public static final int resId062 = 7;
	public static final int resId063 = 51;
	public static final int resId064 = 5;
	public static final int resId065 = 25;
	public static final int resId066 = 19;
	public static final int resId067 = 10;
	public static final int resId068 = 16;
	public static final int resId069 = 0;
	public static final int resId070 = 52;
	public static final int resId071 = 6;
	public static final int resId072 = 26;
	public static final int resId073 = 0;
	public static final int resId074 = 11;
	public static final int resId075 = 17;
	public static final int resId076 = 1;
	public static final int resId077 = 53;
	public static final int resId078 = 27;
	public static final int resId079 = 0;
	public static final int resId080 = 1;
	public static final int resId081 = 18;
	public static final int resId082 = 2;
	public static final int resId083 = 54;
	public static final int resId084 = 28;
	public static final int resId085 = 1;
	public static final int resId086 = 2;
	public static final int resId087 = 0;
	public static final int resId088 = 19;
	public static final int resId089 = 3;
	/**
	 * After resId083 at 54 the same climbing run continues from 57. resId096 is 58 and resId100 is
	 * 59, rising one per group until resId131 reaches 64.
	 */
	public static final int resId090 = 57;
	public static final int resId091 = 29;
	public static final int resId092 = 3;
	public static final int resId093 = 1;
	public static final int resId094 = 20;
	public static final int resId095 = 4;
	public static final int resId096 = 58;
	public static final int resId097 = 30;
	public static final int resId098 = 4;
	public static final int resId099 = 5;
	public static final int resId100 = 59;
	public static final int resId101 = 0;
	public static final int resId102 = 31;
	public static final int resId103 = 5;
	public static final int resId104 = 0;
	public static final int resId105 = 6;
	public static final int resId106 = 60;
	public static final int resId107 = 1;
	public static final int resId108 = 32;
	public static final int resId109 = 6;
	public static final int resId110 = 1;
	public static final int resId111 = 7;
	public static final int resId112 = 61;
	public static final int resId113 = 2;
	public static final int resId114 = 33;
	public static final int resId115 = 7;
	public static final int resId116 = 8;
	public static final int resId117 = 62;
	public static final int resId118 = 3;
	public static final int resId119 = 34;
	public static final int resId120 = 8;
	public static final int resId121 = 0;
	public static final int resId122 = 0;
	public static final int resId123 = 9;
	public static final int resId124 = 63;
	public static final int resId125 = 4;
	public static final int resId126 = 35;
	public static final int resId127 = 9;
	public static final int resId128 = 1;
	public static final int resId129 = 1;
	public static final int resId130 = 10;
	/**
	 * 64 is the largest value among all the constants, and 0 is the smallest. Read as an index, 64
	 * needs an array of at least 65 entries. resArray120 has exactly 65, so 64 is its last slot,
	 * while 65 would throw ArrayIndexOutOfBoundsException there.
	 */
	public static final int resId131 = 64;
	public static final int resId132 = 5;
	public static final int resId133 = 36;
	public static final int resId134 = 10;
	public static final int resId135 = 0;
	public static final int resId136 = 2;
	public static final int resId137 = 11;
	public static final int resId138 = 6;
	public static final int resId139 = 37;
	public static final int resId140 = 11;
	public static final int resId141 = 0;
	public static final int resId142 = 3;
	public static final int resId143 = 12;
	public static final int resId144 = 0;
	public static final int resId145 = 7;
	public static final int resId146 = 39;
	public static final int resId147 = 12;
	public static final int resId148 = 1;
	public static final int resId149 = 4;
	public static final int resId150 = 13;
	public static final int resId151 = 1;
	public static final int resId152 = 8;
	public static final int resId153 = 40;
	public static final int resId154 = 13;
	public static final int resId155 = 2;
	public static final int resId156 = 5;
	public static final int resId157 = 14;
	public static final int resId158 = 2;
	public static final int resId159 = 9;
	public static final int resId160 = 41;
	public static final int resId161 = 14;
	public static final int resId162 = 6;
	public static final int resId163 = 15;
	public static final int resId164 = 10;
	public static final int resId165 = 0;
	public static final int resId166 = 15;
	public static final int resId167 = 0;
	public static final int resId168 = 0;
	public static final int resId169 = 7;
	public static final int resId170 = 16;
	public static final int resId171 = 11;
	public static final int resId172 = 0;
	public static final int resId173 = 1;
	public static final int resId174 = 16;
	public static final int resId175 = 1;
	public static final int resId176 = 8;
	public static final int resId177 = 17;
	public static final int resId178 = 12;
	public static final int resId179 = 1;
	public static final int resId180 = 19;
	public static final int resId181 = 2;
	public static final int resId182 = 0;
	public static final int resId183 = 9;
	public static final int resId184 = 18;
	public static final int resId185 = 13;
	public static final int resId186 = 2;
	public static final int resId187 = 20;
	public static final int resId188 = 10;
	public static final int resId189 = 19;
	public static final int resId190 = 14;
	public static final int resId191 = 3;
	public static final int resId192 = 0;
	public static final int resId193 = 11;
	public static final int resId194 = 20;
	public static final int resId195 = 15;
	public static final int resId196 = 4;
	/**
	 * Three names in a row, resId197 to resId199, share the value 0. Used as an index, 0 reads the
	 * first entry of any array here except resArray004, which has none.
	 */
	public static final int resId197 = 0;
	public static final int resId198 = 0;
	public static final int resId199 = 0;
	public static final int resId200 = 12;
	public static final int resId201 = 21;
	public static final int resId202 = 16;
	public static final int resId203 = 5;
	public static final int resId204 = 0;
	public static final int resId205 = 1;
	public static final int resId206 = 1;
	public static final int resId207 = 1;
	public static final int resId208 = 13;
	public static final int resId209 = 22;
	public static final int resId210 = 6;
	public static final int resId211 = 1;
	public static final int resId212 = 2;
	public static final int resId213 = 2;
	public static final int resId214 = 2;
	public static final int resId215 = 14;
	public static final int resId216 = 23;
	public static final int resId217 = 3;
	public static final int resId218 = 15;
	public static final int resId219 = 24;
	public static final int resId220 = 3;
	public static final int resId221 = 1;
	public static final int resId222 = 4;
	public static final int resId223 = 16;
	public static final int resId224 = 25;
	public static final int resId225 = 0;
	public static final int resId226 = 2;
	public static final int resId227 = 5;
	public static final int resId228 = 17;
	public static final int resId229 = 26;
	public static final int resId230 = 0;
	public static final int resId231 = 1;
	public static final int resId232 = 0;
	public static final int resId233 = 3;
	public static final int resId234 = 6;
	public static final int resId235 = 18;
	public static final int resId236 = 27;
	public static final int resId237 = 1;
	public static final int resId238 = 1;
	public static final int resId239 = 4;
	public static final int resId240 = 7;
	public static final int resId241 = 19;
	public static final int resId242 = 28;
	public static final int resId243 = 0;
	public static final int resId244 = 2;
	public static final int resId245 = 0;
	public static final int resId246 = 2;
	public static final int resId247 = 6;
	public static final int resId248 = 8;
	public static final int resId249 = 20;
	public static final int resId250 = 29;
	public static final int resId251 = 1;
	public static final int resId252 = 3;
	public static final int resId253 = 1;
	public static final int resId254 = 7;
	public static final int resId255 = 9;
	public static final int resId256 = 21;
	public static final int resId257 = 30;
	public static final int resId258 = 2;
	public static final int resId259 = 4;
	public static final int resId260 = 2;
	public static final int resId261 = 8;
	public static final int resId262 = 22;
	public static final int resId263 = 31;
	public static final int resId264 = 3;
	public static final int resId265 = 5;
	public static final int resId266 = 9;
	public static final int resId267 = 0;
	public static final int resId268 = 23;
	public static final int resId269 = 32;
	public static final int resId270 = 4;
	public static final int resId271 = 6;
	public static final int resId272 = 0;
	public static final int resId273 = 1;
	public static final int resId274 = 24;
	public static final int resId275 = 33;
	public static final int resId276 = 5;
	public static final int resId277 = 7;
	public static final int resId278 = 1;
	public static final int resId279 = 0;
	public static final int resId280 = 2;
	public static final int resId281 = 25;
	public static final int resId282 = 34;
	public static final int resId283 = 6;
	public static final int resId284 = 8;
	public static final int resId285 = 2;
	public static final int resId286 = 1;
	public static final int resId287 = 3;
	/**
	 * A second climbing run starts near the end: resId288 is 35, resId296 is 36 and resId303 is
	 * 37, up to resId344 at 43. Each step comes after a group of six to eight names.
	 */
	public static final int resId288 = 35;
	public static final int resId289 = 7;
	public static final int resId290 = 9;
	public static final int resId291 = 3;
	public static final int resId292 = 2;
	public static final int resId293 = 0;
	public static final int resId294 = 4;
	public static final int resId295 = 0;
	public static final int resId296 = 36;
	public static final int resId297 = 10;
	public static final int resId298 = 4;
	public static final int resId299 = 3;
	public static final int resId300 = 1;
	public static final int resId301 = 5;
	public static final int resId302 = 1;
	public static final int resId303 = 37;
	public static final int resId304 = 11;
	public static final int resId305 = 5;
	public static final int resId306 = 4;
	public static final int resId307 = 2;
	public static final int resId308 = 6;
	public static final int resId309 = 2;
	public static final int resId310 = 38;
	public static final int resId311 = 0;
	public static final int resId312 = 12;
	public static final int resId313 = 6;
	public static final int resId314 = 5;
	public static final int resId315 = 3;
	public static final int resId316 = 9;
	public static final int resId317 = 3;
	public static final int resId318 = 39;
	public static final int resId319 = 1;
	public static final int resId320 = 13;
	public static final int resId321 = 7;
	public static final int resId322 = 6;
	public static final int resId323 = 4;
	public static final int resId324 = 10;
	public static final int resId325 = 4;
	public static final int resId326 = 40;
	public static final int resId327 = 14;
	public static final int resId328 = 8;
	public static final int resId329 = 7;
	public static final int resId330 = 5;
	public static final int resId331 = 5;
	public static final int resId332 = 41;
	public static final int resId333 = 15;
	public static final int resId334 = 9;
	public static final int resId335 = 8;
	public static final int resId336 = 6;
	public static final int resId337 = 6;
	public static final int resId338 = 42;
	public static final int resId339 = 16;
	public static final int resId340 = 10;
	public static final int resId341 = 9;
	public static final int resId342 = 7;
	public static final int resId343 = 7;
	/**
	 * resId344 is the last of the 344 constants. Because every value lies between 0 and 64, each
	 * one is in range for any array of 65 or more entries. A one-entry array such as resArray002
	 * accepts only the names whose value is 0.
	 */
	public static final int resId344 = 43;
	
	/**
	 * Every array entry in the class falls into one of two bands: 16842752 to 16844165, or
	 * 2130903040 to 2130904242. Each array lists its entries in ascending order, so any lower-band
	 * entries come first. A new value keeps that order only when inserted at its sorted spot, and
	 * every entry after it then moves up one index. This array has 29 entries, all in the upper
	 * band.
	 */
	public static final int[] resArray001 = {
		2130903122,
		2130903129,
		2130903130,
		2130903308,
		2130903309,
		2130903310,
		2130903311,
		2130903312,
		2130903313,
		2130903351,
		2130903381,
		2130903382,
		2130903412,
		2130903540,
		2130903547,
		2130903553,
		2130903554,
		2130903557,
		2130903577,
		2130903598,
		2130903733,
		2130903837,
		2130903891,
		2130903908,
		2130903909,
		2130904025,
		2130904029,
		2130904141,
		2130904153
	};
	/**
	 * final fixes only the field's reference, not the array's contents. The array is one shared
	 * object whose elements stay writable, so a write to any entry is seen by every later reader
	 * in the process; entries should be treated as read-only. A one-entry array like this accepts
	 * only index 0, and its value 16842931 is also the first entry of resArray040 and resArray062.
	 */
	public static final int[] resArray002 = {
		16842931
	};
	/**
	 * 16843071 is also index 0 of resArray025, where 16843072 follows it. The two arrays are
	 * separate objects with lengths 1 and 13.
	 */
	public static final int[] resArray003 = {
		16843071
	};
	/**
	 * Has no entries, so its length is 0. Any index, including 0, throws
	 * ArrayIndexOutOfBoundsException, and a loop over it runs zero times.
	 */
	public static final int[] resArray004 = {
		
	};
	/**
	 * Five of its six entries also occur in resArray001, but at other positions. For example,
	 * 2130903540 is index 3 here and index 13 there, so an index that fits one array cannot be
	 * reused for the other.
	 */
	public static final int[] resArray005 = {
		2130903122,
		2130903129,
		2130903269,
		2130903540,
		2130904029,
		2130904153
	};
	public static final int[] resArray006 = {
		2130903465,
		2130903583
	};
	public static final int[] resArray007 = {
		16842994,
		2130903183,
		2130903184,
		2130903721,
		2130903722,
		2130903833,
		2130903975,
		2130903977
	};
	/**
	 * Holds the same six values in the same order as resArray111. Each initializer still builds
	 * its own array, so the two are distinct objects: == between them is false, and a write to one
	 * does not reach the other.
	 */
	public static final int[] resArray008 = {
		16843036,
		16843156,
		16843157,
		16843158,
		16843532,
		16843533
	};
	/**
	 * 16843161, here at index 1, is index 0 of resArray010 and the only entry of resArray112.
	 * 16842960 at index 0 also opens resArray110 and resArray130.
	 */
	public static final int[] resArray009 = {
		16842960,
		16843161
	};
	public static final int[] resArray010 = {
		16843161,
		16843849,
		16843850,
		16843851
	};
	public static final int[] resArray011 = {
		16842964,
		16843919,
		16844096,
		2130903412,
		2130903466,
		2130903711,
		2130903712,
		2130904019
	};
	public static final int[] resArray012 = {
		2130904006,
		2130904007,
		2130904011,
		2130904012
	};
	public static final int[] resArray013 = {
		2130903707,
		2130903708
	};
	public static final int[] resArray014 = {
		16843033,
		2130903997,
		2130904139,
		2130904140
	};
	public static final int[] resArray015 = {
		16843074,
		2130904135,
		2130904136,
		2130904137
	};
	public static final int[] resArray016 = {
		16842804,
		16843117,
		16843118,
		16843119,
		16843120,
		16843666,
		16843667
	};
	/**
	 * Has 21 entries. 2130903515 and 2130903524 sit at indexes 15 and 16, and the last two are
	 * 2130904076 and 2130904111. Those same four values close resArray118, where they take its
	 * last four indexes, 12 to 15.
	 */
	public static final int[] resArray017 = {
		16842804,
		2130903116,
		2130903117,
		2130903118,
		2130903119,
		2130903120,
		2130903394,
		2130903395,
		2130903396,
		2130903397,
		2130903399,
		2130903400,
		2130903401,
		2130903402,
		2130903491,
		2130903515,
		2130903524,
		2130903624,
		2130903714,
		2130904076,
		2130904111
	};
	/**
	 * With 127 entries this is the longest array here, reaching index 126. Only the first two
	 * entries are in the lower band, so index 2, which holds 2130903043, is the first upper-band
	 * position.
	 */
	public static final int[] resArray018 = {
		16842839,
		16842926,
		2130903043,
		2130903044,
		2130903045,
		2130903046,
		2130903047,
		2130903048,
		2130903049,
		2130903050,
		2130903051,
		2130903052,
		2130903053,
		2130903054,
		2130903055,
		2130903057,
		2130903058,
		2130903059,
		2130903060,
		2130903061,
		2130903062,
		2130903063,
		2130903064,
		2130903065,
		2130903066,
		2130903067,
		2130903068,
		2130903069,
		2130903070,
		2130903071,
		2130903072,
		2130903073,
		2130903074,
		2130903075,
		2130903079,
		2130903087,
		2130903088,
		2130903089,
		2130903090,
		2130903115,
		2130903158,
		2130903176,
		2130903177,
		2130903178,
		2130903179,
		2130903180,
		2130903186,
		2130903187,
		2130903218,
		2130903227,
		2130903277,
		2130903278,
		2130903279,
		2130903280,
		2130903281,
		2130903282,
		2130903283,
		2130903290,
		2130903291,
		2130903298,
		2130903323,
		2130903370,
		2130903375,
		2130903376,
		2130903387,
		2130903389,
		2130903404,
		2130903405,
		2130903408,
		2130903409,
		2130903411,
		2130903553,
		2130903571,
		2130903717,
		2130903718,
		2130903719,
		2130903720,
		2130903723,
		2130903724,
		2130903725,
		2130903726,
		2130903727,
		2130903728,
		2130903729,
		2130903730,
		2130903731,
		2130903865,
		2130903866,
		2130903867,
		2130903890,
		2130903892,
		2130903916,
		2130903919,
		2130903920,
		2130903921,
		2130903946,
		2130903949,
		2130903951,
		2130903952,
		2130903988,
		2130903989,
		2130904041,
		2130904088,
		2130904090,
		2130904091,
		2130904092,
		2130904094,
		2130904095,
		2130904096,
		2130904097,
		2130904105,
		2130904106,
		2130904156,
		2130904157,
		2130904158,
		2130904159,
		2130904215,
		2130904230,
		2130904231,
		2130904232,
		2130904233,
		2130904234,
		2130904235,
		2130904236,
		2130904237,
		2130904238,
		2130904239
	};
	public static final int[] resArray019 = {
		2130903123,
		2130903133,
		2130903135,
		2130903555,
		2130903780,
		2130903844,
		2130904214
	};
	public static final int[] resArray020 = {
		16843065,
		2130903545,
		2130903578,
		2130903794,
		2130903964,
		2130903966,
		2130904168,
		2130904171,
		2130904173
	};
	public static final int[] resArray021 = {
		2130903131,
		2130903412,
		2130903478,
		2130903479,
		2130903480,
		2130903481,
		2130903482,
		2130903548,
		2130903858,
		2130903860,
		2130903861
	};
	public static final int[] resArray022 = {
		2130903593
	};
	/**
	 * Its entries 2130903858, 2130903860, 2130903861 and 2130903864 make up all of resArray054.
	 * Its last two, 2130903956 and 2130903959, make up all of resArray075.
	 */
	public static final int[] resArray023 = {
		16843039,
		16843840,
		2130903131,
		2130903142,
		2130903143,
		2130903144,
		2130903145,
		2130903146,
		2130903148,
		2130903149,
		2130903150,
		2130903533,
		2130903858,
		2130903860,
		2130903861,
		2130903864,
		2130903956,
		2130903959
	};
	public static final int[] resArray024 = {
		2130903096
	};
	/**
	 * Holds 2130903314, 2130903315, 2130903317, 2130903318 and 2130903320, but not 2130903316 or
	 * 2130903319. resArray105 lists 2130903314 through 2130903320 without a gap and without
	 * lower-band entries before them. So 2130903314 is index 8 here and index 0 in resArray105.
	 */
	public static final int[] resArray025 = {
		16843071,
		16843072,
		2130903198,
		2130903199,
		2130903200,
		2130903202,
		2130903203,
		2130903204,
		2130903314,
		2130903315,
		2130903317,
		2130903318,
		2130903320
	};
	/**
	 * Has 42 entries: seven lower-band ones at indexes 0 to 6, then 35 upper-band ones from
	 * 2130903221 to 2130904116.
	 */
	public static final int[] resArray026 = {
		16842804,
		16842901,
		16842904,
		16842923,
		16843039,
		16843087,
		16843237,
		2130903221,
		2130903222,
		2130903225,
		2130903226,
		2130903228,
		2130903229,
		2130903230,
		2130903232,
		2130903233,
		2130903234,
		2130903235,
		2130903236,
		2130903237,
		2130903238,
		2130903243,
		2130903244,
		2130903245,
		2130903247,
		2130903262,
		2130903263,
		2130903264,
		2130903265,
		2130903266,
		2130903267,
		2130903268,
		2130903426,
		2130903546,
		2130903558,
		2130903563,
		2130903932,
		2130903956,
		2130903959,
		2130903971,
		2130904107,
		2130904116
	};
	public static final int[] resArray027 = {
		2130903220,
		2130903239,
		2130903240,
		2130903241,
		2130903953,
		2130903978,
		2130903980
	};
	public static final int[] resArray028 = {
		2130903579,
		2130903581,
		2130903582
	};
	public static final int[] resArray029 = {
		2130903258,
		2130903261
	};
	public static final int[] resArray030 = {
		2130903259,
		2130903772,
		2130903954
	};
	public static final int[] resArray031 = {
		2130903273,
		2130903274,
		2130903321,
		2130903468,
		2130903469,
		2130903470,
		2130903471,
		2130903472,
		2130903473,
		2130903474,
		2130903477,
		2130903526,
		2130903784,
		2130903941,
		2130903943,
		2130904020,
		2130904141,
		2130904143,
		2130904144,
		2130904155
	};
	public static final int[] resArray032 = {
		2130903637,
		2130903638
	};
	public static final int[] resArray033 = {
		16843173,
		16843551,
		2130903097
	};
	public static final int[] resArray034 = {
		16843015,
		2130903181,
		2130903188,
		2130903189
	};
	/**
	 * Has 123 entries and holds the run 2130903639 through 2130903684 without a break. Within that
	 * run resArray038 lacks 2130903657 and 2130903680, and resArray060 lacks 2130903673. Entries
	 * after such a gap therefore sit at lower indexes in those arrays than here.
	 */
	public static final int[] resArray035 = {
		16842948,
		16842960,
		16842972,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843701,
		16843702,
		16843770,
		16843840,
		2130903101,
		2130903102,
		2130903137,
		2130903138,
		2130903139,
		2130903216,
		2130903303,
		2130903304,
		2130903393,
		2130903495,
		2130903496,
		2130903497,
		2130903498,
		2130903499,
		2130903500,
		2130903501,
		2130903502,
		2130903503,
		2130903504,
		2130903505,
		2130903506,
		2130903507,
		2130903509,
		2130903510,
		2130903511,
		2130903512,
		2130903513,
		2130903639,
		2130903640,
		2130903641,
		2130903642,
		2130903643,
		2130903644,
		2130903645,
		2130903646,
		2130903647,
		2130903648,
		2130903649,
		2130903650,
		2130903651,
		2130903652,
		2130903653,
		2130903654,
		2130903655,
		2130903656,
		2130903657,
		2130903658,
		2130903659,
		2130903660,
		2130903661,
		2130903662,
		2130903663,
		2130903664,
		2130903665,
		2130903666,
		2130903667,
		2130903668,
		2130903669,
		2130903670,
		2130903671,
		2130903672,
		2130903673,
		2130903674,
		2130903675,
		2130903676,
		2130903677,
		2130903678,
		2130903679,
		2130903680,
		2130903681,
		2130903682,
		2130903683,
		2130903684,
		2130903686,
		2130903687,
		2130903691,
		2130903692,
		2130903693,
		2130903694,
		2130903695,
		2130903696,
		2130903697,
		2130903700,
		2130903710,
		2130903827,
		2130903828,
		2130903873,
		2130903881,
		2130903888,
		2130903910,
		2130903911,
		2130903912,
		2130904176,
		2130904178,
		2130904180,
		2130904220
	};
	/**
	 * Has 114 entries. Unlike resArray035 and resArray038 it holds 2130903251 to 2130903255,
	 * 2130903630 and 2130903705. It also ends at 2130903710 instead of going on to 2130903827 and
	 * higher.
	 */
	public static final int[] resArray036 = {
		16842948,
		16842965,
		16842966,
		16842967,
		16842968,
		16842969,
		16842972,
		16842996,
		16842997,
		16842998,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843699,
		16843700,
		16843701,
		16843702,
		16843840,
		16844091,
		16844092,
		2130903137,
		2130903138,
		2130903139,
		2130903216,
		2130903251,
		2130903252,
		2130903253,
		2130903254,
		2130903255,
		2130903300,
		2130903303,
		2130903304,
		2130903495,
		2130903496,
		2130903497,
		2130903498,
		2130903499,
		2130903500,
		2130903501,
		2130903502,
		2130903503,
		2130903504,
		2130903505,
		2130903506,
		2130903507,
		2130903509,
		2130903510,
		2130903511,
		2130903512,
		2130903513,
		2130903630,
		2130903639,
		2130903640,
		2130903641,
		2130903642,
		2130903643,
		2130903644,
		2130903645,
		2130903646,
		2130903647,
		2130903648,
		2130903649,
		2130903650,
		2130903651,
		2130903652,
		2130903653,
		2130903654,
		2130903655,
		2130903656,
		2130903657,
		2130903658,
		2130903659,
		2130903660,
		2130903661,
		2130903662,
		2130903663,
		2130903664,
		2130903665,
		2130903666,
		2130903667,
		2130903668,
		2130903669,
		2130903670,
		2130903671,
		2130903672,
		2130903673,
		2130903674,
		2130903675,
		2130903676,
		2130903677,
		2130903678,
		2130903679,
		2130903680,
		2130903681,
		2130903682,
		2130903683,
		2130903684,
		2130903686,
		2130903687,
		2130903691,
		2130903692,
		2130903693,
		2130903694,
		2130903695,
		2130903696,
		2130903697,
		2130903700,
		2130903705,
		2130903710
	};
	public static final int[] resArray037 = {
		2130903306,
		2130903887
	};
	/**
	 * Has 121 entries. Its first upper-band entry, 2130903040 at index 29, is the smallest
	 * upper-band value in the class.
	 */
	public static final int[] resArray038 = {
		16842948,
		16842960,
		16842972,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843039,
		16843040,
		16843071,
		16843072,
		16843189,
		16843190,
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843701,
		16843702,
		16843770,
		16843840,
		2130903040,
		2130903101,
		2130903102,
		2130903137,
		2130903138,
		2130903139,
		2130903216,
		2130903303,
		2130903304,
		2130903369,
		2130903393,
		2130903495,
		2130903496,
		2130903497,
		2130903498,
		2130903499,
		2130903500,
		2130903501,
		2130903502,
		2130903503,
		2130903504,
		2130903505,
		2130903506,
		2130903507,
		2130903509,
		2130903510,
		2130903511,
		2130903512,
		2130903513,
		2130903639,
		2130903640,
		2130903641,
		2130903642,
		2130903643,
		2130903644,
		2130903645,
		2130903646,
		2130903647,
		2130903648,
		2130903649,
		2130903650,
		2130903651,
		2130903652,
		2130903653,
		2130903654,
		2130903655,
		2130903656,
		2130903658,
		2130903659,
		2130903660,
		2130903661,
		2130903662,
		2130903663,
		2130903664,
		2130903665,
		2130903666,
		2130903667,
		2130903668,
		2130903669,
		2130903670,
		2130903671,
		2130903672,
		2130903673,
		2130903674,
		2130903675,
		2130903676,
		2130903677,
		2130903678,
		2130903679,
		2130903681,
		2130903682,
		2130903683,
		2130903684,
		2130903686,
		2130903687,
		2130903691,
		2130903692,
		2130903693,
		2130903694,
		2130903695,
		2130903696,
		2130903697,
		2130903700,
		2130903710,
		2130903827,
		2130903828,
		2130903873,
		2130903881,
		2130903888,
		2130903912,
		2130904178,
		2130904180
	};
	public static final int[] resArray039 = {
		2130903618,
		2130904018
	};
	public static final int[] resArray040 = {
		16842931,
		2130903634,
		2130903635,
		2130903636,
		2130903685,
		2130903698,
		2130903699
	};
	/**
	 * Holds 2130903345 to 2130903354 except 2130903351, a value that appears in resArray001
	 * instead.
	 */
	public static final int[] resArray041 = {
		2130903113,
		2130903345,
		2130903346,
		2130903347,
		2130903348,
		2130903349,
		2130903350,
		2130903352,
		2130903353,
		2130903354,
		2130903791
	};
	public static final int[] resArray042 = {
		2130903109,
		2130903111,
		2130903136,
		2130903276,
		2130903398,
		2130903532,
		2130903987,
		2130904123
	};
	public static final int[] resArray043 = {
		2130903272,
		2130903412,
		2130903475,
		2130903546,
		2130903971,
		2130903976
	};
	public static final int[] resArray044 = {
		2130903140,
		2130903141
	};
	public static final int[] resArray045 = {
		16842766,
		2130903131,
		2130903132,
		2130903157,
		2130903412,
		2130903426,
		2130903483,
		2130903484,
		2130903546,
		2130903556,
		2130903782,
		2130903907,
		2130903932,
		2130903956,
		2130903959,
		2130903971,
		2130904209
	};
	/**
	 * Its one value equals index 0 of resArray044. Index 0 reads the same value from both arrays,
	 * but index 1 fits only resArray044.
	 */
	public static final int[] resArray046 = {
		2130903140
	};
	public static final int[] resArray047 = {
		2130903607,
		2130903715
	};
	public static final int[] resArray048 = {
		2130903516,
		2130903517,
		2130903518,
		2130903519,
		2130903520,
		2130903521,
		2130903522
	};
	public static final int[] resArray049 = {
		16844082,
		16844083,
		16844095,
		16844143,
		16844144,
		2130903514,
		2130903523,
		2130903524,
		2130903525,
		2130904198
	};
	public static final int[] resArray050 = {
		16843017,
		16843264,
		2130903527
	};
	public static final int[] resArray051 = {
		16843165,
		16843166,
		16843169,
		16843170,
		16843171,
		16843172,
		16843265,
		16843275,
		16844048,
		16844049,
		16844050,
		16844051
	};
	public static final int[] resArray052 = {
		16843173,
		16844052
	};
	public static final int[] resArray053 = {
		2130903099,
		2130903151,
		2130903175,
		2130903322,
		2130903342,
		2130903572,
		2130903573,
		2130903574,
		2130903575,
		2130903856,
		2130903935,
		2130903936,
		2130903938,
		2130904222
	};
	public static final int[] resArray054 = {
		2130903858,
		2130903860,
		2130903861,
		2130903864
	};
	/**
	 * Every entry of resArray124 also appears here. That array lacks 16843551, 2130903344,
	 * 2130903529, 2130903827, 2130903829, 2130904178 and 2130904180, so the shared 2130904176 is
	 * index 16 here but index 11 there.
	 */
	public static final int[] resArray055 = {
		16843551,
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130903344,
		2130903529,
		2130903827,
		2130903829,
		2130904176,
		2130904178,
		2130904180
	};
	/**
	 * Shares its first 16 entries, in the same order, with resArray058; only the last five differ.
	 * Here they are 2130904224 to 2130904228, and there 2130904223 to 2130904227. So index 16
	 * reads 2130904224 here and 2130904223 in resArray058.
	 */
	public static final int[] resArray056 = {
		16843551,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130903344,
		2130903529,
		2130903827,
		2130903829,
		2130904178,
		2130904180,
		2130904224,
		2130904225,
		2130904226,
		2130904227,
		2130904228
	};
	public static final int[] resArray057 = {
		2130903344,
		2130903393,
		2130903529,
		2130903616,
		2130903829,
		2130903873,
		2130903875,
		2130903876,
		2130903877,
		2130903878,
		2130903981,
		2130904178
	};
	public static final int[] resArray058 = {
		16843551,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130903344,
		2130903529,
		2130903827,
		2130903829,
		2130904178,
		2130904180,
		2130904223,
		2130904224,
		2130904225,
		2130904226,
		2130904227
	};
	public static final int[] resArray059 = {
		2130903529,
		2130903829,
		2130903830,
		2130903831,
		2130903846,
		2130903848,
		2130903849,
		2130904182,
		2130904183,
		2130904184,
		2130904217,
		2130904218,
		2130904219
	};
	/**
	 * Has 75 entries: nine in the lower band, then 66 in the upper band. It ends with 2130903781,
	 * 2130903786, 2130903793 and 2130903797, none of which resArray035, resArray036 or resArray038
	 * holds.
	 */
	public static final int[] resArray060 = {
		16842948,
		16842996,
		16842997,
		16842999,
		16843000,
		16843001,
		16843002,
		16843701,
		16843702,
		2130903137,
		2130903138,
		2130903139,
		2130903216,
		2130903303,
		2130903304,
		2130903639,
		2130903640,
		2130903641,
		2130903642,
		2130903643,
		2130903644,
		2130903645,
		2130903646,
		2130903647,
		2130903648,
		2130903649,
		2130903650,
		2130903651,
		2130903652,
		2130903653,
		2130903654,
		2130903655,
		2130903656,
		2130903657,
		2130903658,
		2130903659,
		2130903660,
		2130903661,
		2130903662,
		2130903663,
		2130903664,
		2130903665,
		2130903666,
		2130903667,
		2130903668,
		2130903669,
		2130903670,
		2130903671,
		2130903672,
		2130903674,
		2130903675,
		2130903676,
		2130903677,
		2130903678,
		2130903679,
		2130903680,
		2130903681,
		2130903682,
		2130903683,
		2130903684,
		2130903686,
		2130903687,
		2130903691,
		2130903692,
		2130903693,
		2130903694,
		2130903695,
		2130903696,
		2130903697,
		2130903700,
		2130903710,
		2130903781,
		2130903786,
		2130903793,
		2130903797
	};
	public static final int[] resArray061 = {
		16842927,
		16842948,
		16843046,
		16843047,
		16843048,
		2130903382,
		2130903388,
		2130903788,
		2130903970
	};
	public static final int[] resArray062 = {
		16842931,
		16842996,
		16842997,
		16843137
	};
	public static final int[] resArray063 = {
		2130903576,
		2130903580
	};
	public static final int[] resArray064 = {
		16843436,
		16843437
	};
	public static final int[] resArray065 = {
		2130903124,
		2130903125,
		2130903126,
		2130903127
	};
	public static final int[] resArray066 = {
		2130903749,
		2130903750,
		2130903751,
		2130903752,
		2130903753
	};
	public static final int[] resArray067 = {
		16843296
	};
	public static final int[] resArray068 = {
		16842964,
		16843191,
		16843192,
		16843193,
		16843194,
		16843237,
		2130903131,
		2130903132,
		2130903330,
		2130903412,
		2130903557,
		2130903559,
		2130903560,
		2130903561,
		2130903564,
		2130903565,
		2130903932,
		2130903956,
		2130903959,
		2130904021,
		2130904022
	};
	public static final int[] resArray069 = {
		2130903219,
		2130903953,
		2130903980
	};
	public static final int[] resArray070 = {
		16843277,
		2130903356,
		2130903357,
		2130903358,
		2130903360,
		2130903843,
		2130903918,
		2130904240,
		2130904241,
		2130904242
	};
	public static final int[] resArray071 = {
		16843191,
		16843192,
		16843193,
		16843194,
		2130903591,
		2130903600,
		2130903601,
		2130903608,
		2130903609,
		2130903613
	};
	/**
	 * Ends with 2130904021 and 2130904022, as do resArray068 and resArray105. In all three those
	 * values are at length - 2 and length - 1, even though the lengths differ: 21, 12 and 11.
	 */
	public static final int[] resArray072 = {
		16843237,
		2130903201,
		2130903221,
		2130903223,
		2130903224,
		2130903225,
		2130903932,
		2130903956,
		2130903959,
		2130904009,
		2130904021,
		2130904022
	};
	/**
	 * Its last entry, 2130904210, is also the only entry of resArray115.
	 */
	public static final int[] resArray073 = {
		2130903188,
		2130904210
	};
	/**
	 * Holds the same two values as resArray073 but is a distinct object. An identity check (==)
	 * sees the two as different, while Arrays.equals reports them equal.
	 */
	public static final int[] resArray074 = {
		2130903188,
		2130904210
	};
	public static final int[] resArray075 = {
		2130903956,
		2130903959
	};
	public static final int[] resArray076 = {
		16843958,
		16844159,
		2130903714
	};
	/**
	 * Differs from resArray076 only at index 0, where it holds 16842804 instead of 16843958.
	 * Indexes 1 and 2 read the same values in both.
	 */
	public static final int[] resArray077 = {
		16842804,
		16844159,
		2130903714
	};
	public static final int[] resArray078 = {
		2130903260,
		2130903617
	};
	public static final int[] resArray079 = {
		2130903836,
		2130904026,
		2130904142
	};
	/**
	 * Five of its six values are also in resArray081, shifted one or two positions later there.
	 * For example, 16843230 is index 3 here and index 5 there. Its last value, 16843232, is not in
	 * resArray081.
	 */
	public static final int[] resArray080 = {
		16842766,
		16842960,
		16843156,
		16843230,
		16843231,
		16843232
	};
	public static final int[] resArray081 = {
		16842754,
		16842766,
		16842960,
		16843014,
		16843156,
		16843230,
		16843231,
		16843233,
		16843234,
		16843235,
		16843236,
		16843237,
		16843375,
		2130903056,
		2130903076,
		2130903078,
		2130903098,
		2130903307,
		2130903564,
		2130903565,
		2130903845,
		2130903965,
		2130904161
	};
	public static final int[] resArray082 = {
		16842926,
		16843052,
		16843053,
		16843054,
		16843055,
		16843056,
		16843057,
		2130903906,
		2130904023
	};
	public static final int[] resArray083 = {
		2130903798,
		2130903799,
		2130903800,
		2130903801,
		2130903802,
		2130903803
	};
	public static final int[] resArray084 = {
		2130903101,
		2130903102,
		2130903393,
		2130903826,
		2130903828,
		2130903873,
		2130903910,
		2130903911,
		2130903912,
		2130904178
	};
	public static final int[] resArray085 = {
		2130903847,
		2130903850
	};
	public static final int[] resArray086 = {
		2130903105,
		2130903343,
		2130903630,
		2130903804,
		2130903827,
		2130903972
	};
	public static final int[] resArray087 = {
		2130903361,
		2130903631
	};
	public static final int[] resArray088 = {
		2130904073,
		2130904074,
		2130904075
	};
	public static final int[] resArray089 = {
		2130903131,
		2130903412,
		2130903590,
		2130903595,
		2130903596,
		2130903599,
		2130903611,
		2130903612,
		2130903613,
		2130903621,
		2130903789
	};
	public static final int[] resArray090 = {
		2130903538,
		2130903790
	};
	public static final int[] resArray091 = {
		16842964,
		16842973,
		16843039,
		2130903412,
		2130903538,
		2130903590,
		2130903592,
		2130903594,
		2130903595,
		2130903596,
		2130903597,
		2130903600,
		2130903601,
		2130903602,
		2130903603,
		2130903604,
		2130903605,
		2130903606,
		2130903610,
		2130903613,
		2130903789,
		2130903956,
		2130903959
	};
	public static final int[] resArray092 = {
		2130903257,
		2130904072
	};
	public static final int[] resArray093 = {
		2130903114,
		2130903390,
		2130903391,
		2130903392,
		2130903713,
		2130903777,
		2130903785,
		2130903832,
		2130903841,
		2130903852,
		2130903934,
		2130903991,
		2130903992,
		2130903993,
		2130903994,
		2130903995,
		2130904164,
		2130904165,
		2130904166
	};
	public static final int[] resArray094 = {
		16843126,
		16843465,
		2130903855
	};
	public static final int[] resArray095 = {
		2130904005
	};
	public static final int[] resArray096 = {
		16842972,
		16843551,
		2130903673,
		2130903827,
		2130904220
	};
	public static final int[] resArray097 = {
		2130903772
	};
	public static final int[] resArray098 = {
		2130903795,
		2130904213
	};
	public static final int[] resArray099 = {
		2130903857,
		2130903863
	};
	public static final int[] resArray100 = {
		16842948,
		16842987,
		16842993,
		2130903485,
		2130903486,
		2130903487,
		2130903488,
		2130903489,
		2130903632,
		2130903931,
		2130903986,
		2130903998
	};
	public static final int[] resArray101 = {
		2130903585
	};
	public static final int[] resArray102 = {
		2130903147
	};
	public static final int[] resArray103 = {
		16842970,
		16843039,
		16843296,
		16843364,
		2130903262,
		2130903299,
		2130903362,
		2130903535,
		2130903566,
		2130903629,
		2130903913,
		2130903914,
		2130903944,
		2130903945,
		2130904024,
		2130904033,
		2130904221
	};
	public static final int[] resArray104 = {
		2130903325,
		2130903326,
		2130903327,
		2130903328,
		2130903329,
		2130903331,
		2130903332,
		2130903333,
		2130903334,
		2130903335
	};
	public static final int[] resArray105 = {
		2130903314,
		2130903315,
		2130903316,
		2130903317,
		2130903318,
		2130903319,
		2130903320,
		2130903956,
		2130903959,
		2130904021,
		2130904022
	};
	public static final int[] resArray106 = {
		16842766,
		16842788,
		16843078,
		16843486,
		16843487,
		2130903536,
		2130903537,
		2130903619,
		2130903620,
		2130904124,
		2130904125,
		2130904126,
		2130904127,
		2130904128,
		2130904132,
		2130904133,
		2130904134,
		2130904138,
		2130904168,
		2130904169,
		2130904170,
		2130904172
	};
	public static final int[] resArray107 = {
		2130903983,
		2130903984,
		2130903985
	};
	public static final int[] resArray108 = {
		16843039,
		2130903077,
		2130903103,
		2130903128,
		2130903131,
		2130903132,
		2130903412,
		2130903778
	};
	public static final int[] resArray109 = {
		16842930,
		16843126,
		16843131,
		16843362,
		2130903891
	};
	public static final int[] resArray110 = {
		16842960,
		2130903305
	};
	public static final int[] resArray111 = {
		16843036,
		16843156,
		16843157,
		16843158,
		16843532,
		16843533
	};
	public static final int[] resArray112 = {
		16843161
	};
	public static final int[] resArray113 = {
		2130903363
	};
	public static final int[] resArray114 = {
		16843044,
		16843045,
		16843074,
		2130903974,
		2130903990,
		2130904037,
		2130904038,
		2130904042,
		2130904129,
		2130904130,
		2130904131,
		2130904167,
		2130904174,
		2130904175
	};
	public static final int[] resArray115 = {
		2130904210
	};
	public static final int[] resArray116 = {
		16842754,
		16842994,
		16843087
	};
	/**
	 * Has 26 entries running from 2130904045 to 2130904071, with only 2130904068 absent. So for
	 * indexes 0 to 22 the entry is 2130904045 plus the index, and from index 23 on it is
	 * 2130904046 plus the index. For example, index 25 holds 2130904071.
	 */
	public static final int[] resArray117 = {
		2130904045,
		2130904046,
		2130904047,
		2130904048,
		2130904049,
		2130904050,
		2130904051,
		2130904052,
		2130904053,
		2130904054,
		2130904055,
		2130904056,
		2130904057,
		2130904058,
		2130904059,
		2130904060,
		2130904061,
		2130904062,
		2130904063,
		2130904064,
		2130904065,
		2130904066,
		2130904067,
		2130904069,
		2130904070,
		2130904071
	};
	public static final int[] resArray118 = {
		16842901,
		16842902,
		16842903,
		16842904,
		16842906,
		16842907,
		16843105,
		16843106,
		16843107,
		16843108,
		16843692,
		16844165,
		2130903515,
		2130903524,
		2130904076,
		2130904111
	};
	public static final int[] resArray119 = {
		2130904109
	};
	/**
	 * The only array with exactly 65 entries. Its last index, 64, equals the largest resId value,
	 * resId131.
	 */
	public static final int[] resArray120 = {
		16842766,
		16842906,
		16843039,
		16843071,
		16843088,
		2130903164,
		2130903165,
		2130903166,
		2130903167,
		2130903168,
		2130903169,
		2130903170,
		2130903171,
		2130903172,
		2130903173,
		2130903174,
		2130903336,
		2130903337,
		2130903338,
		2130903339,
		2130903340,
		2130903341,
		2130903418,
		2130903419,
		2130903420,
		2130903421,
		2130903422,
		2130903423,
		2130903429,
		2130903430,
		2130903431,
		2130903432,
		2130903433,
		2130903434,
		2130903435,
		2130903467,
		2130903541,
		2130903542,
		2130903543,
		2130903544,
		2130903549,
		2130903550,
		2130903551,
		2130903552,
		2130903868,
		2130903869,
		2130903870,
		2130903871,
		2130903872,
		2130903884,
		2130903885,
		2130903886,
		2130903903,
		2130903904,
		2130903905,
		2130903956,
		2130903959,
		2130904000,
		2130904001,
		2130904002,
		2130904003,
		2130904004,
		2130904030,
		2130904031,
		2130904032
	};
	public static final int[] resArray121 = {
		16842804,
		2130903424,
		2130903425
	};
	/**
	 * Has 30 entries. It shares 2130903308 to 2130903313, 2130903733, 2130903891, 2130904025 and
	 * 2130904141 with resArray001, at different indexes because each array has its own neighbours.
	 */
	public static final int[] resArray122 = {
		16842927,
		16843072,
		2130903182,
		2130903270,
		2130903271,
		2130903308,
		2130903309,
		2130903310,
		2130903311,
		2130903312,
		2130903313,
		2130903733,
		2130903734,
		2130903779,
		2130903789,
		2130903834,
		2130903835,
		2130903891,
		2130904025,
		2130904027,
		2130904028,
		2130904141,
		2130904145,
		2130904146,
		2130904147,
		2130904148,
		2130904149,
		2130904150,
		2130904151,
		2130904152
	};
	/**
	 * Has 31 entries: 20 in the lower band at indexes 0 to 19, then 11 in the upper band ending at
	 * 2130904077.
	 */
	public static final int[] resArray123 = {
		16842804,
		16842901,
		16842902,
		16842903,
		16842904,
		16842927,
		16842965,
		16842998,
		16843039,
		16843071,
		16843072,
		16843087,
		16843117,
		16843118,
		16843121,
		16843287,
		16843288,
		16843666,
		16843667,
		16843692,
		2130903107,
		2130903108,
		2130903110,
		2130903112,
		2130903123,
		2130903131,
		2130903197,
		2130903330,
		2130903379,
		2130903737,
		2130904077
	};
	public static final int[] resArray124 = {
		16843552,
		16843553,
		16843554,
		16843555,
		16843556,
		16843557,
		16843558,
		16843559,
		16843560,
		16843770,
		16843840,
		2130904176
	};
	public static final int[] resArray125 = {
		16842960,
		2130903121,
		2130903301,
		2130903302,
		2130903407,
		2130903631,
		2130903824,
		2130903873,
		2130903999,
		2130904177,
		2130904179
	};
	public static final int[] resArray126 = {
		2130903305,
		2130903927,
		2130903928,
		2130903929,
		2130903930
	};
	/**
	 * 16842752 at index 0 is the smallest value anywhere in the class.
	 */
	public static final int[] resArray127 = {
		16842752,
		16842970,
		2130903859,
		2130903862,
		2130904121
	};
	public static final int[] resArray128 = {
		16842964,
		2130903131,
		2130903132
	};
	/**
	 * Its one value, 16842948, is also index 0 of resArray035, resArray036, resArray038,
	 * resArray060 and resArray100, and index 1 of resArray061.
	 */
	public static final int[] resArray129 = {
		16842948
	};
	/**
	 * The last of the 130 arrays. It has three entries, so valid indexes are 0 to 2.
	 */
	public static final int[] resArray130 = {
		16842960,
		16842994,
		16842995
	};
	

	/** The MaterialCheckBox styleable and its indexes, which MaterialCheckBox reads. */
	public static final int[] MaterialCheckBox = R.styleable.MaterialCheckBox;
	/**
	 * Takes its value from R when this class is initialized. If that R field is a compile-time
	 * constant, this field is one too and is inlined into readers. The array alias above copies
	 * only a reference, so it and R.styleable.MaterialCheckBox name one array object, and writes
	 * through either are seen through both.
	 */
	public static final int MaterialCheckBox_buttonTint = R.styleable.MaterialCheckBox_buttonTint;
	/**
	 * Unlike the resId fields, its value is not written here and follows whatever R declares. It
	 * yields an entry only while it stays below the length of the MaterialCheckBox array it
	 * indexes.
	 */
	public static final int MaterialCheckBox_useMaterialThemeColors = R.styleable.MaterialCheckBox_useMaterialThemeColors;
}
