package app.auth2;

public final class R {

    public static final class anim {
        public static final int value0 = 2130772019;

        private anim() {
        }
    }

    public static final class drawable {
        public static final int value0 = 2130837507;
        public static final int value1 = 2130837508;
        public static final int value2 = 2130837509;
        public static final int value3 = 2130837510;
        public static final int value4 = 2130837511;
        public static final int value5 = 2130837512;

        private drawable() {
        }
    }

    public static final class attr {
        public static final int value0 = 2130968630;
        public static final int value1 = 2130968726;
        public static final int value2 = 2130968783;
        public static final int value3 = 2130968848;
        public static final int value4 = 2130968886;
        public static final int value5 = 2130968967;
        public static final int value6 = 2130968975;
        public static final int value7 = 2130969065;
        public static final int value8 = 2130969068;
        public static final int value9 = 2130969069;
        public static final int value10 = 2130969070;
        public static final int value11 = 2130969071;
        public static final int value12 = 2130969072;
        public static final int value13 = 2130969073;
        public static final int value14 = 2130969074;
        public static final int value15 = 2130969075;
        public static final int value16 = 2130969076;
        public static final int value17 = 2130969077;
        public static final int value18 = 2130969118;
        public static final int value19 = 2130969119;
        public static final int value20 = 2130969169;
        public static final int value21 = 2130969170;
        public static final int value22 = 2130969180;
        public static final int value23 = 2130969181;
        public static final int value24 = 2130969182;
        public static final int value25 = 2130969234;
        public static final int value26 = 2130969245;
        public static final int value27 = 2130969246;
        public static final int value28 = 2130969381;
        public static final int value29 = 2130969458;
        public static final int value30 = 2130969501;
        public static final int value31 = 2130969521;
        public static final int value32 = 2130969571;
        public static final int value33 = 2130969593;
        public static final int value34 = 2130969762;

        private attr() {
        }
    }

    public static final class bool {
        public static final int value0 = 2131099686;
        public static final int value1 = 2131099687;
        public static final int value2 = 2131099720;
        public static final int value3 = 2131099721;
        public static final int value4 = 2131099740;
        public static final int value5 = 2131099741;
        public static final int value6 = 2131099742;
        public static final int value7 = 2131099743;
        public static final int value8 = 2131099744;
        public static final int value9 = 2131099745;
        public static final int value10 = 2131099746;
        public static final int value11 = 2131099747;
        public static final int value12 = 2131099748;
        public static final int value13 = 2131099749;
        public static final int value14 = 2131099750;
        public static final int value15 = 2131100305;
        public static final int value16 = 2131100306;
        public static final int value17 = 2131100307;
        public static final int value18 = 2131100316;
        public static final int value19 = 2131100330;

        private bool() {
        }
    }

    public static final class color {
        public static final int value0 = 2131166041;
        public static final int value1 = 2131166042;
        public static final int value2 = 2131166043;
        public static final int value3 = 2131166044;
        public static final int value4 = 2131166045;
        public static final int value5 = 2131166046;
        public static final int value6 = 2131166047;
        public static final int value7 = 2131166053;
        public static final int value8 = 2131166532;
        public static final int value9 = 2131166533;
        public static final int value10 = 2131166534;
        public static final int value11 = 2131166535;
        public static final int value12 = 2131166536;
        public static final int value13 = 2131166537;
        public static final int value14 = 2131166538;
        public static final int value15 = 2131166539;
        public static final int value16 = 2131166540;
        public static final int value17 = 2131166541;
        public static final int value18 = 2131166542;
        public static final int value19 = 2131166543;
        public static final int value20 = 2131166544;
        public static final int value21 = 2131166545;
        public static final int value22 = 2131166546;

        private color() {
        }
    }

    public static final class dimen {
        public static final int value0 = 2131230893;
        public static final int value1 = 2131231071;
        public static final int value2 = 2131231072;
        public static final int value3 = 2131231073;
        public static final int value4 = 2131231074;
        public static final int value5 = 2131231075;
        public static final int value6 = 2131231076;
        public static final int value7 = 2131231077;
        public static final int value8 = 2131231079;
        public static final int value9 = 2131231080;
        public static final int value10 = 2131231081;
        public static final int value11 = 2131231082;
        public static final int value12 = 2131231083;
        public static final int value13 = 2131231084;
        public static final int value14 = 2131230824;
        public static final int value15 = 2131230825;
        public static final int value16 = 2131230826;
        public static final int value17 = 2131230827;
        public static final int value18 = 2131230828;
        public static final int value19 = 2131230829;
        public static final int value20 = 2131230830;
        public static final int value21 = 2131230831;
        public static final int value22 = 2131230832;
        public static final int value23 = 2131230833;
        public static final int value24 = 2131230834;
        public static final int value25 = 2131230835;
        public static final int value26 = 2131230836;
        public static final int value27 = 2131230837;
        public static final int value28 = 2131230838;
        public static final int value29 = 2131230839;
        public static final int value30 = 2131230840;
        public static final int value31 = 2131230841;
        public static final int value32 = 2131230842;
        public static final int value33 = 2131230856;
        public static final int value34 = 2131230857;
        public static final int value35 = 2131230888;
        public static final int value36 = 2131230889;
        public static final int value37 = 2131230890;
        public static final int value38 = 2131230891;
        public static final int value39 = 2131230892;

        private dimen() {
        }
    }

    public static final class id {
        public static final int value0 = 2131361837;
        public static final int value1 = 2131362219;
        public static final int value2 = 2131361838;
        public static final int value3 = 2131362220;
        public static final int value4 = 2131361839;
        public static final int value5 = 2131362273;
        public static final int value6 = 2131361840;
        public static final int value7 = 2131362276;
        public static final int value8 = 2131361841;
        public static final int value9 = 2131362278;
        public static final int value10 = 2131361842;
        public static final int value11 = 2131362279;
        public static final int value12 = 2131361843;
        public static final int value13 = 2131362328;
        public static final int value14 = 2131361844;
        public static final int value15 = 2131362339;
        public static final int value16 = 2131361858;
        public static final int value17 = 2131362340;
        public static final int value18 = 2131361860;
        public static final int value19 = 2131362346;
        public static final int value20 = 2131361863;
        public static final int value21 = 2131362354;
        public static final int value22 = 2131361871;
        public static final int value23 = 2131362355;
        public static final int value24 = 2131361872;
        public static final int value25 = 2131362356;
        public static final int value26 = 2131361876;
        public static final int value27 = 2131362357;
        public static final int value28 = 2131361877;
        public static final int value29 = 2131362358;
        public static final int value30 = 2131361883;
        public static final int value31 = 2131362359;
        public static final int value32 = 2131361896;
        public static final int value33 = 2131362360;
        public static final int value34 = 2131361897;
        public static final int value35 = 2131362361;
        public static final int value36 = 2131361916;
        public static final int value37 = 2131362362;
        public static final int value38 = 2131361917;
        public static final int value39 = 2131362363;
        public static final int value40 = 2131361937;
        public static final int value41 = 2131362364;
        public static final int value42 = 2131361941;
        public static final int value43 = 2131362365;
        public static final int value44 = 2131361944;
        public static final int value45 = 2131362366;
        public static final int value46 = 2131361945;
        public static final int value47 = 2131362371;
        public static final int value48 = 2131361957;
        public static final int value49 = 2131362372;
        public static final int value50 = 2131361960;
        public static final int value51 = 2131362390;
        public static final int value52 = 2131361811;
        public static final int value53 = 2131361961;
        public static final int value54 = 2131362391;
        public static final int value55 = 2131361812;
        public static final int value56 = 2131361988;
        public static final int value57 = 2131362400;
        public static final int value58 = 2131361813;
        public static final int value59 = 2131362001;
        public static final int value60 = 2131362464;
        public static final int value61 = 2131361814;
        public static final int value62 = 2131362028;
        public static final int value63 = 2131362465;
        public static final int value64 = 2131361815;
        public static final int value65 = 2131362031;
        public static final int value66 = 2131362466;
        public static final int value67 = 2131361816;
        public static final int value68 = 2131362033;
        public static final int value69 = 2131362467;
        public static final int value70 = 2131361817;
        public static final int value71 = 2131362044;
        public static final int value72 = 2131362469;
        public static final int value73 = 2131361818;
        public static final int value74 = 2131362048;
        public static final int value75 = 2131362473;
        public static final int value76 = 2131361819;
        public static final int value77 = 2131362049;
        public static final int value78 = 2131361820;
        public static final int value79 = 2131362063;
        public static final int value80 = 2131361821;
        public static final int value81 = 2131362065;
        public static final int value82 = 2131361822;
        public static final int value83 = 2131362078;
        public static final int value84 = 2131361823;
        public static final int value85 = 2131362089;
        public static final int value86 = 2131361824;
        public static final int value87 = 2131362090;
        public static final int value88 = 2131361825;
        public static final int value89 = 2131362091;
        public static final int value90 = 2131361826;
        public static final int value91 = 2131362098;
        public static final int value92 = 2131361827;
        public static final int value93 = 2131362103;
        public static final int value94 = 2131361828;
        public static final int value95 = 2131362118;
        public static final int value96 = 2131361829;
        public static final int value97 = 2131362120;
        public static final int value98 = 2131361830;
        public static final int value99 = 2131362121;
        public static final int value100 = 2131361831;
        public static final int value101 = 2131362122;
        public static final int value102 = 2131361832;
        public static final int value103 = 2131362163;
        public static final int value104 = 2131361833;
        public static final int value105 = 2131362164;
        public static final int value106 = 2131361834;
        public static final int value107 = 2131362215;
        public static final int value108 = 2131361835;
        public static final int value109 = 2131362216;
        public static final int value110 = 2131361836;
        public static final int value111 = 2131362218;

        private id() {
        }
    }

    public static final class layout {
        public static final int value0 = 2131427332;
        public static final int value1 = 2131427338;
        public static final int value2 = 2131427376;

        private layout() {
        }
    }

    public static final class menu {
        public static final int value0 = 2131558443;
        public static final int value1 = 2131558474;
        public static final int value2 = 2131558475;
        public static final int value3 = 2131558527;
        public static final int value4 = 2131558528;
        public static final int value5 = 2131558530;
        public static final int value6 = 2131558531;
        public static final int value7 = 2131558537;
        public static final int value8 = 2131558538;
        public static final int value9 = 2131558539;
        public static final int value10 = 2131558540;
        public static final int value11 = 2131558541;
        public static final int value12 = 2131558542;
        public static final int value13 = 2131558543;
        public static final int value14 = 2131558544;
        public static final int value15 = 2131558545;
        public static final int value16 = 2131558546;
        public static final int value17 = 2131558547;

        private menu() {
        }
    }

    public static final class string {
        public static final int value0 = 2131951764;
        public static final int value1 = 2131951765;
        public static final int value2 = 2131951766;
        public static final int value3 = 2131951767;
        public static final int value4 = 2131951768;
        public static final int value5 = 2131951769;
        public static final int value6 = 2131951770;
        public static final int value7 = 2131951842;
        public static final int value8 = 2131951843;
        public static final int value9 = 2131951844;
        public static final int value10 = 2131951845;
        public static final int value11 = 2131951846;
        public static final int value12 = 2131951847;
        public static final int value13 = 2131951848;
        public static final int value14 = 2131951849;
        public static final int value15 = 2131951850;
        public static final int value16 = 2131951851;
        public static final int value17 = 2131951852;
        public static final int value18 = 2131951853;
        public static final int value19 = 2131951854;
        public static final int value20 = 2131951855;
        public static final int value21 = 2131951856;
        public static final int value22 = 2131951857;
        public static final int value23 = 2131951858;
        public static final int value24 = 2131951859;
        public static final int value25 = 2131952427;

        private string() {
        }
    }

    public static final class style {
        public static final int value0 = 2132017667;
        public static final int value1 = 2132017668;
        public static final int value2 = 2132017669;
        public static final int value3 = 2132017670;
        public static final int value4 = 2132017671;
        public static final int value5 = 2132017672;
        public static final int value6 = 2132017673;
        public static final int value7 = 2132017674;
        public static final int value8 = 2132017675;
        public static final int value9 = 2132017676;
        public static final int value10 = 2132018007;
        public static final int value11 = 2132018008;
        public static final int value12 = 2132018280;

        private style() {
        }
    }

    public static final class styleable {
        public static final int value0 = 3;
        public static final int value1 = 4;
        public static final int value2 = 5;
        public static final int value3 = 6;
        public static final int value4 = 0;
        public static final int value5 = 1;
        public static final int value6 = 2;
        public static final int value7 = 3;
        public static final int value8 = 4;
        public static final int value9 = 5;
        public static final int value10 = 6;
        public static final int value11 = 7;
        public static final int value12 = 8;
        public static final int value13 = 9;
        public static final int value14 = 0;
        public static final int value15 = 1;
        public static final int value16 = 2;
        public static final int value17 = 0;
        public static final int value18 = 1;
        public static final int value19 = 0;
        public static final int value20 = 1;
        public static final int value21 = 2;
        public static final int value22 = 3;
        public static final int value23 = 0;
        public static final int value24 = 4;
        public static final int value25 = 1;
        public static final int value26 = 5;
        public static final int value27 = 6;
        public static final int value28 = 0;
        public static final int value29 = 7;
        public static final int value30 = 1;
        public static final int value31 = 8;
        public static final int value32 = 2;
        public static final int value33 = 9;
        public static final int value34 = 3;
        public static final int value35 = 10;
        public static final int value36 = 4;
        public static final int value37 = 11;
        public static final int value38 = 0;
        public static final int value39 = 0;
        public static final int value40 = 1;
        public static final int value41 = 1;
        public static final int value42 = 0;
        public static final int value43 = 0;
        public static final int value44 = 1;
        public static final int value45 = 1;
        public static final int value46 = 2;
        public static final int value47 = 2;
        public static final int value48 = 3;
        public static final int value49 = 4;
        public static final int value50 = 0;
        public static final int value51 = 5;
        public static final int value52 = 1;
        public static final int value53 = 6;
        public static final int value54 = 2;
        public static final int value55 = 0;
        public static final int value56 = 0;
        public static final int value57 = 0;
        public static final int value58 = 1;
        public static final int value59 = 2;
        public static final int[] values0 = {2130969458, 2130969521};
        public static final int[] values1 = {16843173, 16843551, 16844359, 2130968630, 2130969170};
        public static final int[] values2 = {2130969169, 2130969571};
        public static final int[] values3 = {16842931, 2130969180, 2130969181, 2130969182, 2130969234, 2130969245, 2130969246};
        public static final int[] values4 = {2130968975};
        public static final int[] values5 = {2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074};
        public static final int[] values6 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969065, 2130969075, 2130969076, 2130969077, 2130969762};
        public static final int[] values7 = {16842755, 16842960, 16842961};
        public static final int[] values8 = {16842755, 16842961};
        public static final int[] values9 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] values10 = {16843173, 16844052};
        public static final int[] values11 = {2130968783, 2130969118, 2130969119};
        public static final int[] values12 = {2130968726, 2130968848, 2130969501};
        public static final int[] values13 = {2130969593};

        private styleable() {
        }
    }

    private R() {
    }
}
