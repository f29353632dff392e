/*
 * Holds a fixed set of named int constants in three nested holder classes, which callers read as
 * static fields; there are no methods beyond private constructors and no mutable state. Every
 * field is a static final int initialized from a literal, so it is a compile-time constant that
 * javac copies into each class that reads it. Changing a value here therefore has no effect on
 * callers until they are recompiled too. In each group the digits after the underscore equal the
 * field's value minus a per-group base, so a name tells the value at a glance.
 */
package app.buildinfo;

/**
 * SuppressWarnings has source retention, so this has no effect at runtime or on the compiled
 * class. It only quiets tools that flag members nothing references, which fits a table whose
 * fields may be read only by some callers. javac ignores suppression names it does not recognize,
 * so the annotation is harmless under plain javac.
 */
@SuppressWarnings("unused")
public final class AppResources {
    /**
     * Private and empty so no instance of the outer holder can be made from outside; nothing in
     * the class needs an instance, since every member is static.
     */
    private AppResources() {
    }

    /**
     * Each value is 2131165000 plus the three digits in the field name: dimen_184 is 2131165000 +
     * 184 = 2131165184. Fields appear in strictly ascending value order, and no two share a value
     * because no two share a suffix. Not every number in the span has a field, so code must not
     * reach one constant by adding 1 to another: dimen_184 is followed directly by dimen_186.
     */
    public static final class DimensionIds {
        /**
         * Lowest value in this group, 2131165184. All values here stay below 2131165944, so they
         * never collide with the IdValues range (from 2131362070) or the MiscIds range (from
         * 2131558464). A value alone therefore shows which group it came from.
         */
        public static final int dimen_184 = 2131165184;
        /**
         * Example of a skipped suffix: after 184 the next is 186. The same kind of single skip
         * recurs through the list, e.g. 195 to 197 and 207 to 209, so neighbours in the source are
         * not always one apart in value.
         */
        public static final int dimen_186 = 2131165186;
        public static final int dimen_187 = 2131165187;
        public static final int dimen_188 = 2131165188;
        public static final int dimen_189 = 2131165189;
        public static final int dimen_190 = 2131165190;
        public static final int dimen_191 = 2131165191;
        public static final int dimen_192 = 2131165192;
        public static final int dimen_193 = 2131165193;
        public static final int dimen_194 = 2131165194;
        public static final int dimen_195 = 2131165195;
        public static final int dimen_197 = 2131165197;
        public static final int dimen_198 = 2131165198;
        public static final int dimen_199 = 2131165199;
        public static final int dimen_200 = 2131165200;
        public static final int dimen_201 = 2131165201;
        public static final int dimen_202 = 2131165202;
        public static final int dimen_203 = 2131165203;
        public static final int dimen_204 = 2131165204;
        public static final int dimen_205 = 2131165205;
        public static final int dimen_206 = 2131165206;
        public static final int dimen_207 = 2131165207;
        public static final int dimen_209 = 2131165209;
        public static final int dimen_210 = 2131165210;
        public static final int dimen_211 = 2131165211;
        public static final int dimen_212 = 2131165212;
        public static final int dimen_213 = 2131165213;
        public static final int dimen_214 = 2131165214;
        public static final int dimen_215 = 2131165215;
        public static final int dimen_216 = 2131165216;
        public static final int dimen_217 = 2131165217;
        public static final int dimen_218 = 2131165218;
        public static final int dimen_219 = 2131165219;
        public static final int dimen_221 = 2131165221;
        public static final int dimen_222 = 2131165222;
        public static final int dimen_223 = 2131165223;
        public static final int dimen_224 = 2131165224;
        public static final int dimen_225 = 2131165225;
        public static final int dimen_226 = 2131165226;
        public static final int dimen_227 = 2131165227;
        public static final int dimen_228 = 2131165228;
        public static final int dimen_229 = 2131165229;
        public static final int dimen_230 = 2131165230;
        public static final int dimen_231 = 2131165231;
        public static final int dimen_233 = 2131165233;
        public static final int dimen_234 = 2131165234;
        public static final int dimen_235 = 2131165235;
        public static final int dimen_236 = 2131165236;
        public static final int dimen_237 = 2131165237;
        public static final int dimen_238 = 2131165238;
        public static final int dimen_239 = 2131165239;
        public static final int dimen_240 = 2131165240;
        public static final int dimen_241 = 2131165241;
        public static final int dimen_242 = 2131165242;
        public static final int dimen_243 = 2131165243;
        public static final int dimen_245 = 2131165245;
        public static final int dimen_246 = 2131165246;
        public static final int dimen_247 = 2131165247;
        public static final int dimen_248 = 2131165248;
        public static final int dimen_249 = 2131165249;
        public static final int dimen_250 = 2131165250;
        public static final int dimen_251 = 2131165251;
        public static final int dimen_252 = 2131165252;
        public static final int dimen_253 = 2131165253;
        public static final int dimen_254 = 2131165254;
        public static final int dimen_255 = 2131165255;
        public static final int dimen_257 = 2131165257;
        public static final int dimen_258 = 2131165258;
        public static final int dimen_259 = 2131165259;
        public static final int dimen_260 = 2131165260;
        public static final int dimen_261 = 2131165261;
        public static final int dimen_262 = 2131165262;
        public static final int dimen_263 = 2131165263;
        public static final int dimen_264 = 2131165264;
        public static final int dimen_265 = 2131165265;
        public static final int dimen_266 = 2131165266;
        public static final int dimen_267 = 2131165267;
        public static final int dimen_269 = 2131165269;
        public static final int dimen_270 = 2131165270;
        public static final int dimen_271 = 2131165271;
        public static final int dimen_272 = 2131165272;
        public static final int dimen_273 = 2131165273;
        public static final int dimen_274 = 2131165274;
        public static final int dimen_275 = 2131165275;
        public static final int dimen_276 = 2131165276;
        public static final int dimen_277 = 2131165277;
        public static final int dimen_278 = 2131165278;
        public static final int dimen_279 = 2131165279;
        public static final int dimen_281 = 2131165281;
        public static final int dimen_282 = 2131165282;
        public static final int dimen_283 = 2131165283;
        public static final int dimen_284 = 2131165284;
        public static final int dimen_285 = 2131165285;
        public static final int dimen_286 = 2131165286;
        public static final int dimen_287 = 2131165287;
        public static final int dimen_288 = 2131165288;
        public static final int dimen_289 = 2131165289;
        public static final int dimen_290 = 2131165290;
        public static final int dimen_291 = 2131165291;
        public static final int dimen_293 = 2131165293;
        public static final int dimen_294 = 2131165294;
        public static final int dimen_295 = 2131165295;
        public static final int dimen_296 = 2131165296;
        public static final int dimen_297 = 2131165297;
        public static final int dimen_298 = 2131165298;
        public static final int dimen_299 = 2131165299;
        public static final int dimen_300 = 2131165300;
        public static final int dimen_301 = 2131165301;
        public static final int dimen_302 = 2131165302;
        public static final int dimen_303 = 2131165303;
        /**
         * dimen_305 is followed by dimen_307, a skip of one number inside an otherwise run of
         * consecutive suffixes. Anyone searching by value should look up the exact constant rather
         * than infer it from its neighbours.
         */
        public static final int dimen_305 = 2131165305;
        public static final int dimen_307 = 2131165307;
        public static final int dimen_308 = 2131165308;
        public static final int dimen_309 = 2131165309;
        public static final int dimen_310 = 2131165310;
        public static final int dimen_311 = 2131165311;
        public static final int dimen_312 = 2131165312;
        public static final int dimen_313 = 2131165313;
        public static final int dimen_314 = 2131165314;
        public static final int dimen_315 = 2131165315;
        public static final int dimen_316 = 2131165316;
        public static final int dimen_317 = 2131165317;
        public static final int dimen_319 = 2131165319;
        public static final int dimen_320 = 2131165320;
        public static final int dimen_321 = 2131165321;
        public static final int dimen_322 = 2131165322;
        public static final int dimen_323 = 2131165323;
        public static final int dimen_324 = 2131165324;
        public static final int dimen_325 = 2131165325;
        public static final int dimen_326 = 2131165326;
        public static final int dimen_327 = 2131165327;
        public static final int dimen_328 = 2131165328;
        public static final int dimen_329 = 2131165329;
        public static final int dimen_331 = 2131165331;
        public static final int dimen_332 = 2131165332;
        public static final int dimen_333 = 2131165333;
        public static final int dimen_334 = 2131165334;
        public static final int dimen_335 = 2131165335;
        public static final int dimen_336 = 2131165336;
        public static final int dimen_337 = 2131165337;
        public static final int dimen_338 = 2131165338;
        public static final int dimen_339 = 2131165339;
        public static final int dimen_340 = 2131165340;
        public static final int dimen_341 = 2131165341;
        public static final int dimen_343 = 2131165343;
        public static final int dimen_344 = 2131165344;
        public static final int dimen_345 = 2131165345;
        public static final int dimen_346 = 2131165346;
        public static final int dimen_347 = 2131165347;
        public static final int dimen_348 = 2131165348;
        public static final int dimen_349 = 2131165349;
        public static final int dimen_350 = 2131165350;
        public static final int dimen_351 = 2131165351;
        public static final int dimen_352 = 2131165352;
        public static final int dimen_353 = 2131165353;
        public static final int dimen_355 = 2131165355;
        public static final int dimen_356 = 2131165356;
        public static final int dimen_357 = 2131165357;
        public static final int dimen_358 = 2131165358;
        public static final int dimen_359 = 2131165359;
        public static final int dimen_360 = 2131165360;
        public static final int dimen_361 = 2131165361;
        public static final int dimen_362 = 2131165362;
        public static final int dimen_363 = 2131165363;
        public static final int dimen_364 = 2131165364;
        public static final int dimen_365 = 2131165365;
        public static final int dimen_367 = 2131165367;
        public static final int dimen_368 = 2131165368;
        public static final int dimen_369 = 2131165369;
        public static final int dimen_370 = 2131165370;
        public static final int dimen_371 = 2131165371;
        public static final int dimen_372 = 2131165372;
        public static final int dimen_373 = 2131165373;
        public static final int dimen_374 = 2131165374;
        public static final int dimen_375 = 2131165375;
        public static final int dimen_376 = 2131165376;
        public static final int dimen_377 = 2131165377;
        public static final int dimen_379 = 2131165379;
        public static final int dimen_380 = 2131165380;
        public static final int dimen_381 = 2131165381;
        public static final int dimen_382 = 2131165382;
        public static final int dimen_383 = 2131165383;
        public static final int dimen_384 = 2131165384;
        public static final int dimen_385 = 2131165385;
        public static final int dimen_386 = 2131165386;
        public static final int dimen_387 = 2131165387;
        public static final int dimen_388 = 2131165388;
        public static final int dimen_389 = 2131165389;
        public static final int dimen_391 = 2131165391;
        public static final int dimen_392 = 2131165392;
        public static final int dimen_393 = 2131165393;
        public static final int dimen_394 = 2131165394;
        public static final int dimen_395 = 2131165395;
        public static final int dimen_396 = 2131165396;
        public static final int dimen_397 = 2131165397;
        public static final int dimen_398 = 2131165398;
        public static final int dimen_399 = 2131165399;
        public static final int dimen_400 = 2131165400;
        public static final int dimen_401 = 2131165401;
        public static final int dimen_403 = 2131165403;
        public static final int dimen_404 = 2131165404;
        public static final int dimen_405 = 2131165405;
        public static final int dimen_406 = 2131165406;
        public static final int dimen_407 = 2131165407;
        public static final int dimen_408 = 2131165408;
        public static final int dimen_409 = 2131165409;
        public static final int dimen_410 = 2131165410;
        public static final int dimen_411 = 2131165411;
        public static final int dimen_412 = 2131165412;
        public static final int dimen_413 = 2131165413;
        public static final int dimen_415 = 2131165415;
        public static final int dimen_416 = 2131165416;
        public static final int dimen_417 = 2131165417;
        public static final int dimen_418 = 2131165418;
        public static final int dimen_419 = 2131165419;
        public static final int dimen_420 = 2131165420;
        public static final int dimen_421 = 2131165421;
        public static final int dimen_422 = 2131165422;
        public static final int dimen_423 = 2131165423;
        public static final int dimen_424 = 2131165424;
        public static final int dimen_425 = 2131165425;
        /**
         * dimen_427 to dimen_429 is another single skip. Each constant can serve as a case label
         * in a switch because it is a compile-time constant. Values here are distinct from each
         * other and from the other two groups, so such a switch compiles without duplicate-label
         * errors.
         */
        public static final int dimen_427 = 2131165427;
        public static final int dimen_429 = 2131165429;
        public static final int dimen_430 = 2131165430;
        public static final int dimen_431 = 2131165431;
        public static final int dimen_432 = 2131165432;
        public static final int dimen_433 = 2131165433;
        public static final int dimen_434 = 2131165434;
        public static final int dimen_435 = 2131165435;
        public static final int dimen_436 = 2131165436;
        public static final int dimen_437 = 2131165437;
        public static final int dimen_438 = 2131165438;
        public static final int dimen_439 = 2131165439;
        public static final int dimen_441 = 2131165441;
        public static final int dimen_442 = 2131165442;
        public static final int dimen_443 = 2131165443;
        public static final int dimen_444 = 2131165444;
        public static final int dimen_445 = 2131165445;
        public static final int dimen_446 = 2131165446;
        public static final int dimen_447 = 2131165447;
        public static final int dimen_448 = 2131165448;
        public static final int dimen_449 = 2131165449;
        public static final int dimen_450 = 2131165450;
        public static final int dimen_451 = 2131165451;
        public static final int dimen_453 = 2131165453;
        public static final int dimen_454 = 2131165454;
        public static final int dimen_455 = 2131165455;
        public static final int dimen_456 = 2131165456;
        public static final int dimen_457 = 2131165457;
        public static final int dimen_458 = 2131165458;
        public static final int dimen_459 = 2131165459;
        public static final int dimen_460 = 2131165460;
        public static final int dimen_461 = 2131165461;
        public static final int dimen_462 = 2131165462;
        public static final int dimen_463 = 2131165463;
        public static final int dimen_465 = 2131165465;
        public static final int dimen_466 = 2131165466;
        public static final int dimen_467 = 2131165467;
        public static final int dimen_468 = 2131165468;
        public static final int dimen_469 = 2131165469;
        public static final int dimen_470 = 2131165470;
        public static final int dimen_471 = 2131165471;
        public static final int dimen_472 = 2131165472;
        public static final int dimen_473 = 2131165473;
        public static final int dimen_474 = 2131165474;
        public static final int dimen_475 = 2131165475;
        public static final int dimen_477 = 2131165477;
        public static final int dimen_478 = 2131165478;
        public static final int dimen_479 = 2131165479;
        public static final int dimen_480 = 2131165480;
        public static final int dimen_481 = 2131165481;
        public static final int dimen_482 = 2131165482;
        public static final int dimen_483 = 2131165483;
        public static final int dimen_484 = 2131165484;
        public static final int dimen_485 = 2131165485;
        public static final int dimen_486 = 2131165486;
        public static final int dimen_487 = 2131165487;
        public static final int dimen_489 = 2131165489;
        public static final int dimen_490 = 2131165490;
        public static final int dimen_491 = 2131165491;
        public static final int dimen_492 = 2131165492;
        public static final int dimen_493 = 2131165493;
        public static final int dimen_494 = 2131165494;
        public static final int dimen_495 = 2131165495;
        public static final int dimen_496 = 2131165496;
        public static final int dimen_497 = 2131165497;
        public static final int dimen_498 = 2131165498;
        public static final int dimen_499 = 2131165499;
        public static final int dimen_501 = 2131165501;
        public static final int dimen_502 = 2131165502;
        public static final int dimen_503 = 2131165503;
        public static final int dimen_504 = 2131165504;
        public static final int dimen_505 = 2131165505;
        public static final int dimen_506 = 2131165506;
        public static final int dimen_507 = 2131165507;
        public static final int dimen_508 = 2131165508;
        public static final int dimen_509 = 2131165509;
        public static final int dimen_510 = 2131165510;
        public static final int dimen_511 = 2131165511;
        public static final int dimen_513 = 2131165513;
        public static final int dimen_514 = 2131165514;
        public static final int dimen_515 = 2131165515;
        public static final int dimen_516 = 2131165516;
        public static final int dimen_517 = 2131165517;
        public static final int dimen_518 = 2131165518;
        public static final int dimen_519 = 2131165519;
        public static final int dimen_520 = 2131165520;
        public static final int dimen_521 = 2131165521;
        public static final int dimen_522 = 2131165522;
        public static final int dimen_523 = 2131165523;
        public static final int dimen_525 = 2131165525;
        public static final int dimen_526 = 2131165526;
        public static final int dimen_527 = 2131165527;
        public static final int dimen_528 = 2131165528;
        public static final int dimen_529 = 2131165529;
        public static final int dimen_530 = 2131165530;
        public static final int dimen_531 = 2131165531;
        public static final int dimen_532 = 2131165532;
        public static final int dimen_533 = 2131165533;
        public static final int dimen_534 = 2131165534;
        public static final int dimen_535 = 2131165535;
        public static final int dimen_537 = 2131165537;
        public static final int dimen_538 = 2131165538;
        public static final int dimen_539 = 2131165539;
        public static final int dimen_540 = 2131165540;
        public static final int dimen_541 = 2131165541;
        public static final int dimen_542 = 2131165542;
        public static final int dimen_543 = 2131165543;
        public static final int dimen_544 = 2131165544;
        public static final int dimen_545 = 2131165545;
        public static final int dimen_546 = 2131165546;
        public static final int dimen_547 = 2131165547;
        public static final int dimen_549 = 2131165549;
        public static final int dimen_551 = 2131165551;
        public static final int dimen_552 = 2131165552;
        public static final int dimen_553 = 2131165553;
        public static final int dimen_554 = 2131165554;
        public static final int dimen_555 = 2131165555;
        public static final int dimen_556 = 2131165556;
        public static final int dimen_557 = 2131165557;
        public static final int dimen_558 = 2131165558;
        public static final int dimen_559 = 2131165559;
        public static final int dimen_560 = 2131165560;
        public static final int dimen_561 = 2131165561;
        public static final int dimen_563 = 2131165563;
        public static final int dimen_564 = 2131165564;
        public static final int dimen_565 = 2131165565;
        public static final int dimen_566 = 2131165566;
        public static final int dimen_567 = 2131165567;
        public static final int dimen_568 = 2131165568;
        public static final int dimen_569 = 2131165569;
        public static final int dimen_570 = 2131165570;
        public static final int dimen_571 = 2131165571;
        public static final int dimen_572 = 2131165572;
        public static final int dimen_573 = 2131165573;
        public static final int dimen_575 = 2131165575;
        public static final int dimen_576 = 2131165576;
        public static final int dimen_577 = 2131165577;
        public static final int dimen_578 = 2131165578;
        public static final int dimen_579 = 2131165579;
        public static final int dimen_580 = 2131165580;
        public static final int dimen_581 = 2131165581;
        public static final int dimen_582 = 2131165582;
        public static final int dimen_583 = 2131165583;
        public static final int dimen_584 = 2131165584;
        public static final int dimen_585 = 2131165585;
        public static final int dimen_587 = 2131165587;
        public static final int dimen_588 = 2131165588;
        public static final int dimen_589 = 2131165589;
        public static final int dimen_590 = 2131165590;
        public static final int dimen_591 = 2131165591;
        public static final int dimen_592 = 2131165592;
        public static final int dimen_593 = 2131165593;
        public static final int dimen_594 = 2131165594;
        public static final int dimen_595 = 2131165595;
        public static final int dimen_596 = 2131165596;
        public static final int dimen_597 = 2131165597;
        public static final int dimen_599 = 2131165599;
        public static final int dimen_600 = 2131165600;
        public static final int dimen_601 = 2131165601;
        public static final int dimen_602 = 2131165602;
        public static final int dimen_603 = 2131165603;
        public static final int dimen_604 = 2131165604;
        public static final int dimen_605 = 2131165605;
        public static final int dimen_606 = 2131165606;
        public static final int dimen_607 = 2131165607;
        public static final int dimen_608 = 2131165608;
        public static final int dimen_609 = 2131165609;
        public static final int dimen_611 = 2131165611;
        public static final int dimen_612 = 2131165612;
        public static final int dimen_613 = 2131165613;
        public static final int dimen_614 = 2131165614;
        public static final int dimen_615 = 2131165615;
        public static final int dimen_616 = 2131165616;
        public static final int dimen_617 = 2131165617;
        public static final int dimen_618 = 2131165618;
        public static final int dimen_619 = 2131165619;
        public static final int dimen_620 = 2131165620;
        public static final int dimen_621 = 2131165621;
        public static final int dimen_623 = 2131165623;
        public static final int dimen_624 = 2131165624;
        public static final int dimen_625 = 2131165625;
        public static final int dimen_626 = 2131165626;
        public static final int dimen_627 = 2131165627;
        public static final int dimen_628 = 2131165628;
        public static final int dimen_629 = 2131165629;
        public static final int dimen_630 = 2131165630;
        public static final int dimen_631 = 2131165631;
        public static final int dimen_632 = 2131165632;
        public static final int dimen_633 = 2131165633;
        public static final int dimen_635 = 2131165635;
        public static final int dimen_636 = 2131165636;
        public static final int dimen_637 = 2131165637;
        public static final int dimen_638 = 2131165638;
        public static final int dimen_639 = 2131165639;
        public static final int dimen_640 = 2131165640;
        public static final int dimen_641 = 2131165641;
        public static final int dimen_642 = 2131165642;
        public static final int dimen_643 = 2131165643;
        public static final int dimen_644 = 2131165644;
        public static final int dimen_645 = 2131165645;
        public static final int dimen_647 = 2131165647;
        public static final int dimen_648 = 2131165648;
        public static final int dimen_649 = 2131165649;
        public static final int dimen_650 = 2131165650;
        public static final int dimen_651 = 2131165651;
        public static final int dimen_652 = 2131165652;
        public static final int dimen_653 = 2131165653;
        public static final int dimen_654 = 2131165654;
        public static final int dimen_655 = 2131165655;
        public static final int dimen_656 = 2131165656;
        public static final int dimen_657 = 2131165657;
        public static final int dimen_659 = 2131165659;
        public static final int dimen_660 = 2131165660;
        public static final int dimen_661 = 2131165661;
        public static final int dimen_662 = 2131165662;
        public static final int dimen_663 = 2131165663;
        public static final int dimen_664 = 2131165664;
        public static final int dimen_665 = 2131165665;
        public static final int dimen_666 = 2131165666;
        public static final int dimen_667 = 2131165667;
        public static final int dimen_668 = 2131165668;
        public static final int dimen_669 = 2131165669;
        public static final int dimen_671 = 2131165671;
        public static final int dimen_673 = 2131165673;
        public static final int dimen_674 = 2131165674;
        public static final int dimen_675 = 2131165675;
        public static final int dimen_676 = 2131165676;
        public static final int dimen_677 = 2131165677;
        public static final int dimen_678 = 2131165678;
        public static final int dimen_679 = 2131165679;
        public static final int dimen_680 = 2131165680;
        public static final int dimen_681 = 2131165681;
        public static final int dimen_682 = 2131165682;
        public static final int dimen_683 = 2131165683;
        public static final int dimen_685 = 2131165685;
        public static final int dimen_686 = 2131165686;
        public static final int dimen_687 = 2131165687;
        public static final int dimen_688 = 2131165688;
        public static final int dimen_689 = 2131165689;
        public static final int dimen_690 = 2131165690;
        public static final int dimen_691 = 2131165691;
        public static final int dimen_692 = 2131165692;
        public static final int dimen_693 = 2131165693;
        public static final int dimen_694 = 2131165694;
        public static final int dimen_695 = 2131165695;
        public static final int dimen_697 = 2131165697;
        public static final int dimen_698 = 2131165698;
        public static final int dimen_699 = 2131165699;
        public static final int dimen_700 = 2131165700;
        public static final int dimen_701 = 2131165701;
        public static final int dimen_702 = 2131165702;
        public static final int dimen_703 = 2131165703;
        public static final int dimen_704 = 2131165704;
        public static final int dimen_705 = 2131165705;
        public static final int dimen_706 = 2131165706;
        public static final int dimen_707 = 2131165707;
        public static final int dimen_709 = 2131165709;
        public static final int dimen_710 = 2131165710;
        public static final int dimen_711 = 2131165711;
        public static final int dimen_712 = 2131165712;
        public static final int dimen_713 = 2131165713;
        public static final int dimen_714 = 2131165714;
        public static final int dimen_715 = 2131165715;
        public static final int dimen_716 = 2131165716;
        public static final int dimen_717 = 2131165717;
        public static final int dimen_718 = 2131165718;
        public static final int dimen_719 = 2131165719;
        public static final int dimen_721 = 2131165721;
        public static final int dimen_722 = 2131165722;
        public static final int dimen_723 = 2131165723;
        public static final int dimen_724 = 2131165724;
        public static final int dimen_725 = 2131165725;
        public static final int dimen_726 = 2131165726;
        public static final int dimen_727 = 2131165727;
        public static final int dimen_728 = 2131165728;
        public static final int dimen_729 = 2131165729;
        public static final int dimen_730 = 2131165730;
        public static final int dimen_731 = 2131165731;
        public static final int dimen_733 = 2131165733;
        public static final int dimen_734 = 2131165734;
        public static final int dimen_735 = 2131165735;
        public static final int dimen_736 = 2131165736;
        public static final int dimen_737 = 2131165737;
        public static final int dimen_738 = 2131165738;
        public static final int dimen_739 = 2131165739;
        public static final int dimen_740 = 2131165740;
        public static final int dimen_741 = 2131165741;
        public static final int dimen_742 = 2131165742;
        public static final int dimen_743 = 2131165743;
        public static final int dimen_745 = 2131165745;
        public static final int dimen_746 = 2131165746;
        public static final int dimen_747 = 2131165747;
        public static final int dimen_748 = 2131165748;
        public static final int dimen_749 = 2131165749;
        public static final int dimen_750 = 2131165750;
        public static final int dimen_751 = 2131165751;
        public static final int dimen_752 = 2131165752;
        public static final int dimen_753 = 2131165753;
        public static final int dimen_754 = 2131165754;
        public static final int dimen_755 = 2131165755;
        public static final int dimen_757 = 2131165757;
        public static final int dimen_758 = 2131165758;
        public static final int dimen_759 = 2131165759;
        public static final int dimen_760 = 2131165760;
        public static final int dimen_761 = 2131165761;
        public static final int dimen_762 = 2131165762;
        public static final int dimen_763 = 2131165763;
        public static final int dimen_764 = 2131165764;
        public static final int dimen_765 = 2131165765;
        public static final int dimen_766 = 2131165766;
        public static final int dimen_767 = 2131165767;
        public static final int dimen_769 = 2131165769;
        public static final int dimen_770 = 2131165770;
        public static final int dimen_771 = 2131165771;
        public static final int dimen_772 = 2131165772;
        public static final int dimen_773 = 2131165773;
        public static final int dimen_774 = 2131165774;
        public static final int dimen_775 = 2131165775;
        public static final int dimen_776 = 2131165776;
        public static final int dimen_777 = 2131165777;
        public static final int dimen_778 = 2131165778;
        public static final int dimen_779 = 2131165779;
        public static final int dimen_781 = 2131165781;
        public static final int dimen_782 = 2131165782;
        public static final int dimen_783 = 2131165783;
        public static final int dimen_784 = 2131165784;
        public static final int dimen_785 = 2131165785;
        public static final int dimen_786 = 2131165786;
        public static final int dimen_787 = 2131165787;
        public static final int dimen_788 = 2131165788;
        public static final int dimen_789 = 2131165789;
        public static final int dimen_790 = 2131165790;
        public static final int dimen_791 = 2131165791;
        /**
         * From here the spacing changes: dimen_793, then dimen_795, dimen_796, and from 796 on the
         * suffixes rise by two (798, 800, and so on) until dimen_884. A value such as 2131165797
         * matches no field in this group.
         */
        public static final int dimen_793 = 2131165793;
        public static final int dimen_795 = 2131165795;
        public static final int dimen_796 = 2131165796;
        public static final int dimen_798 = 2131165798;
        public static final int dimen_800 = 2131165800;
        public static final int dimen_802 = 2131165802;
        public static final int dimen_804 = 2131165804;
        public static final int dimen_806 = 2131165806;
        public static final int dimen_808 = 2131165808;
        public static final int dimen_810 = 2131165810;
        public static final int dimen_812 = 2131165812;
        public static final int dimen_814 = 2131165814;
        public static final int dimen_816 = 2131165816;
        public static final int dimen_818 = 2131165818;
        public static final int dimen_820 = 2131165820;
        public static final int dimen_822 = 2131165822;
        public static final int dimen_824 = 2131165824;
        public static final int dimen_826 = 2131165826;
        public static final int dimen_828 = 2131165828;
        public static final int dimen_830 = 2131165830;
        public static final int dimen_832 = 2131165832;
        public static final int dimen_834 = 2131165834;
        public static final int dimen_836 = 2131165836;
        public static final int dimen_838 = 2131165838;
        public static final int dimen_840 = 2131165840;
        public static final int dimen_842 = 2131165842;
        public static final int dimen_844 = 2131165844;
        public static final int dimen_846 = 2131165846;
        public static final int dimen_848 = 2131165848;
        public static final int dimen_850 = 2131165850;
        public static final int dimen_852 = 2131165852;
        public static final int dimen_854 = 2131165854;
        public static final int dimen_856 = 2131165856;
        public static final int dimen_858 = 2131165858;
        public static final int dimen_860 = 2131165860;
        public static final int dimen_862 = 2131165862;
        public static final int dimen_864 = 2131165864;
        public static final int dimen_866 = 2131165866;
        public static final int dimen_868 = 2131165868;
        public static final int dimen_870 = 2131165870;
        public static final int dimen_872 = 2131165872;
        public static final int dimen_874 = 2131165874;
        public static final int dimen_876 = 2131165876;
        public static final int dimen_878 = 2131165878;
        public static final int dimen_880 = 2131165880;
        public static final int dimen_882 = 2131165882;
        /**
         * dimen_884 ends the run that steps by two. From the next field onward the suffixes are
         * consecutive again, 885 through 943, each value still 2131165000 plus its suffix.
         */
        public static final int dimen_884 = 2131165884;
        public static final int dimen_885 = 2131165885;
        public static final int dimen_886 = 2131165886;
        public static final int dimen_887 = 2131165887;
        public static final int dimen_888 = 2131165888;
        public static final int dimen_889 = 2131165889;
        public static final int dimen_890 = 2131165890;
        public static final int dimen_891 = 2131165891;
        public static final int dimen_892 = 2131165892;
        public static final int dimen_893 = 2131165893;
        public static final int dimen_894 = 2131165894;
        public static final int dimen_895 = 2131165895;
        public static final int dimen_896 = 2131165896;
        public static final int dimen_897 = 2131165897;
        public static final int dimen_898 = 2131165898;
        public static final int dimen_899 = 2131165899;
        public static final int dimen_900 = 2131165900;
        public static final int dimen_901 = 2131165901;
        public static final int dimen_902 = 2131165902;
        public static final int dimen_903 = 2131165903;
        public static final int dimen_904 = 2131165904;
        public static final int dimen_905 = 2131165905;
        public static final int dimen_906 = 2131165906;
        public static final int dimen_907 = 2131165907;
        public static final int dimen_908 = 2131165908;
        public static final int dimen_909 = 2131165909;
        public static final int dimen_910 = 2131165910;
        public static final int dimen_911 = 2131165911;
        public static final int dimen_912 = 2131165912;
        public static final int dimen_913 = 2131165913;
        public static final int dimen_914 = 2131165914;
        public static final int dimen_915 = 2131165915;
        public static final int dimen_916 = 2131165916;
        public static final int dimen_917 = 2131165917;
        public static final int dimen_918 = 2131165918;
        public static final int dimen_919 = 2131165919;
        public static final int dimen_920 = 2131165920;
        public static final int dimen_921 = 2131165921;
        public static final int dimen_922 = 2131165922;
        public static final int dimen_923 = 2131165923;
        public static final int dimen_924 = 2131165924;
        public static final int dimen_925 = 2131165925;
        public static final int dimen_926 = 2131165926;
        public static final int dimen_927 = 2131165927;
        public static final int dimen_928 = 2131165928;
        public static final int dimen_929 = 2131165929;
        public static final int dimen_930 = 2131165930;
        public static final int dimen_931 = 2131165931;
        public static final int dimen_932 = 2131165932;
        public static final int dimen_933 = 2131165933;
        public static final int dimen_934 = 2131165934;
        public static final int dimen_935 = 2131165935;
        public static final int dimen_936 = 2131165936;
        public static final int dimen_937 = 2131165937;
        public static final int dimen_938 = 2131165938;
        public static final int dimen_939 = 2131165939;
        public static final int dimen_940 = 2131165940;
        public static final int dimen_941 = 2131165941;
        public static final int dimen_942 = 2131165942;
        /**
         * Highest value in this group, 2131165000 + 943 = 2131165943. Adding a new field in
         * ascending order after it keeps the list sorted by value. Its value must not reach the
         * IdValues range starting at 2131362070.
         */
        public static final int dimen_943 = 2131165943;

        /**
         * Private, empty constructor so the holder is never instantiated; the 660 fields from
         * dimen_184 to dimen_943 are all static and read without an instance.
         */
        private DimensionIds() {
        }
    }

    /**
     * Values are 2131362000 plus the digits in the name: value_070 is 2131362000 + 70 =
     * 2131362070. The leading zero is only part of the identifier. Were someone to write the
     * number 070 as a Java literal it would be octal and mean 56, but the full decimal literal
     * used here avoids that. The four suffixes 070 to 073 are consecutive, so these values have no
     * gaps.
     */
    public static final class IdValues {
        public static final int value_070 = 2131362070;
        public static final int value_071 = 2131362071;
        public static final int value_072 = 2131362072;
        /**
         * Largest value in this group, 2131362073, still far below the MiscIds values that start
         * at 2131558464, so the two groups do not overlap.
         */
        public static final int value_073 = 2131362073;

        /**
         * Blocks instantiation of this holder, the same as in the other nested groups.
         */
        private IdValues() {
        }
    }

    /**
     * Values are 2131558000 plus the digits in the name: misc_464 is 2131558464 and misc_550 is
     * 2131558550. The two are 86 apart, so they are not neighbours and neither can be derived from
     * the other by stepping.
     */
    public static final class MiscIds {
        public static final int misc_464 = 2131558464;
        /**
         * Largest constant in the file. It leaves 2147483647 − 2131558550 = 15925097 before
         * Integer.MAX_VALUE. Int arithmetic that adds more than that to it wraps to a negative
         * number instead of failing.
         */
        public static final int misc_550 = 2131558550;

        /**
         * Private constructor, the same as the other groups, so only the static fields are usable
         * and no instance of MiscIds can exist.
         */
        private MiscIds() {
        }
    }
}
