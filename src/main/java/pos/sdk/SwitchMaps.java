/*
 * Builds five static int lookup tables once, during class initialization. Each table is sized from
 * the length of an array returned by another class, and is filled so that a source index yields a
 * case number counted from 1. Slots the block never assigns keep Java's default of 0, which no
 * listed entry uses, so 0 marks an index with no case. Nothing in this class changes the tables
 * after the static block, but final fixes only the array references, not their contents.
 */
package pos.sdk;

// Tables that map enum ordinals to switch case numbers.
public final class SwitchMaps
{

    /**
     * Three entries: indices 0 to 2 map to cases 1 to 3, so the source array must have at least
     * three elements.
     */
    public static final int typeIndex[];
    /**
     * Largest table: 123 assignments over indices 0 to 123, given case numbers 1 to 123 in a
     * non-sequential order.
     */
    public static final int commandIndex[];
    /**
     * Index i holds i + 1 for each i from 0 to 9.
     */
    public static final int statusIndex[];
    /**
     * Two entries in reversed order: index 1 gives case 1 and index 0 gives case 2.
     */
    public static final int modeIndex[];
    /**
     * Fourteen entries over indices 0 to 13, each given a distinct case from 1 to 14 in a shuffled
     * order.
     */
    public static final int resultIndex[];
    /**
     * Runs once, when the class is first initialized. An assignment past a table's length would
     * throw ArrayIndexOutOfBoundsException here, surface as ExceptionInInitializerError, and leave
     * the class unusable.
     */
    static 
    {
    	// The length follows the source array, so any slots beyond index 2 exist but stay 0.
    	typeIndex = new int[TypedArrays3.newIntArray3().length];
       
        	typeIndex[0] = 1;
       
       
        	typeIndex[1] = 2;
       
       
        	typeIndex[2] = 3;
       
       
       
       
       
       
       
		
        
		// Needs a source array of at least 124 elements, since the highest index written is 123.
		commandIndex = new int[BusinessModeNames.getModeCodes().length];
        
        	// Example: a lookup of index 120 gets 1 and one of index 123 gets 3, while index 91 is
        	// never written and returns 0.
        	commandIndex[120] = 1;
       
        	commandIndex[121] = 2;
       
        	commandIndex[123] = 3;
       
        	commandIndex[1] = 4;
       
        	commandIndex[0] = 5;
       
        	commandIndex[80] = 6;
       
        	commandIndex[83] = 7;
       
        	commandIndex[81] = 8;
       
        	commandIndex[82] = 9;
       
        	commandIndex[2] = 10;
       
        	commandIndex[76] = 11;
       
        	commandIndex[116] = 12;
       
        	commandIndex[117] = 13;
       
        	commandIndex[79] = 14;
       
        	commandIndex[77] = 15;
       
        	commandIndex[27] = 16;
       
        	commandIndex[28] = 17;
       
        	commandIndex[29] = 18;
       
        	commandIndex[30] = 19;
       
        	commandIndex[32] = 20;
       
        	commandIndex[68] = 21;
       
        	commandIndex[33] = 22;
       
        	commandIndex[3] = 23;
       
        	commandIndex[109] = 24;
       
        	commandIndex[103] = 25;
       
        	commandIndex[4] = 26;
       
        	commandIndex[90] = 27;
       
        	commandIndex[88] = 28;
       
        	commandIndex[89] = 29;
       
        	commandIndex[94] = 30;
       
        	commandIndex[71] = 31;
       
        	commandIndex[40] = 32;
       
        	commandIndex[67] = 33;
       
        	commandIndex[8] = 34;
       
        	commandIndex[65] = 35;
       
        	commandIndex[24] = 36;
       
        	commandIndex[98] = 37;
       
        	commandIndex[9] = 38;
       
        	commandIndex[10] = 39;
       
        	commandIndex[11] = 40;
       
        	commandIndex[78] = 41;
       
        	commandIndex[66] = 42;
       
        	commandIndex[12] = 43;
       
        	commandIndex[6] = 44;
       
        	commandIndex[86] = 45;
       
        	commandIndex[87] = 46;
       
        	commandIndex[5] = 47;
       
        	commandIndex[7] = 48;
       
        	commandIndex[13] = 49;
       
        	commandIndex[14] = 50;
       
        	commandIndex[15] = 51;
       
        	commandIndex[16] = 52;
       
        	commandIndex[17] = 53;
       
        	commandIndex[45] = 54;
       
        	commandIndex[18] = 55;
       
        	commandIndex[92] = 56;
       
        	commandIndex[20] = 57;
       
        	commandIndex[21] = 58;
       
        	commandIndex[22] = 59;
       
        	commandIndex[23] = 60;
       
        	commandIndex[19] = 61;
       
        	commandIndex[25] = 62;
       
        	commandIndex[38] = 63;
       
        	commandIndex[39] = 64;
       
        	commandIndex[41] = 65;
       
        	commandIndex[42] = 66;
       
        	commandIndex[43] = 67;
       
        	commandIndex[46] = 68;
       
        	commandIndex[44] = 69;
       
        	commandIndex[26] = 70;
       
        	commandIndex[122] = 71;
       
        	commandIndex[31] = 72;
       
        	commandIndex[34] = 73;
       
        	commandIndex[35] = 74;
       
        	commandIndex[36] = 75;
       
        	commandIndex[37] = 76;
       
        	commandIndex[47] = 77;
       
        	commandIndex[48] = 78;
       
        	commandIndex[55] = 79;
       
        	commandIndex[49] = 80;
       
        	commandIndex[50] = 81;
       
        	commandIndex[51] = 82;
       
        	commandIndex[52] = 83;
       
        	commandIndex[53] = 84;
       
        	commandIndex[54] = 85;
       
        	commandIndex[56] = 86;
       
        	commandIndex[57] = 87;
       
        	commandIndex[58] = 88;
       
        	commandIndex[59] = 89;
       
        	commandIndex[95] = 90;
       
        	commandIndex[96] = 91;
       
        	commandIndex[60] = 92;
       
        	commandIndex[61] = 93;
       
        	commandIndex[62] = 94;
       
        	commandIndex[63] = 95;
       
        	commandIndex[64] = 96;
       
        	commandIndex[70] = 97;
       
        	commandIndex[69] = 98;
       
        	commandIndex[72] = 99;
       
        	commandIndex[73] = 100;
       
        	commandIndex[74] = 101;
       
        	commandIndex[75] = 102;
       
        	commandIndex[84] = 103;
       
        	commandIndex[85] = 104;
       
        	commandIndex[93] = 105;
       
        	commandIndex[97] = 106;
       
        	commandIndex[100] = 107;
       
        	commandIndex[99] = 108;
       
        	commandIndex[101] = 109;
       
        	commandIndex[102] = 110;
       
        	commandIndex[104] = 111;
       
        	commandIndex[105] = 112;
       
        	commandIndex[106] = 113;
       
        	commandIndex[107] = 114;
       
        	commandIndex[108] = 115;
       
        	commandIndex[110] = 116;
       
        	commandIndex[111] = 117;
       
        	commandIndex[112] = 118;
       
        	commandIndex[113] = 119;
       
        	commandIndex[114] = 120;
       
        	commandIndex[115] = 121;
       
        	commandIndex[118] = 122;
       
        	// This is the last command entry; the case numbers run densely from 1 to 123, so each
        	// assigned index maps to a distinct case.
        	commandIndex[119] = 123;
		
		
       
        // Must be at least ten long; this is the only table where every case is simply the index
        // plus one.
        statusIndex = new int[TypedArrays10.newIntArray10().length];
       
        	statusIndex[0] = 1;
       
        	statusIndex[1] = 2;
       
        	statusIndex[2] = 3;
       
        	statusIndex[3] = 4;
       
        	statusIndex[4] = 5;
       
        	statusIndex[5] = 6;
       
        	statusIndex[6] = 7;
       
        	statusIndex[7] = 8;
       
        	statusIndex[8] = 9;
       
        	statusIndex[9] = 10;
       
		
       
        // Needs at least two elements; any later slots stay 0.
        modeIndex = new int[StateCodes.getStateCodes().length];
       
        	modeIndex[1] = 1;
       
        	modeIndex[0] = 2;
       
        	// Sized from its own source array, which needs at least 14 elements because index 13
        	// is written.
        	resultIndex = new int[InterfaceType.getInterfaceTypes().length];
       
        	resultIndex[2] = 1;
       
        	resultIndex[3] = 2;
       
        	resultIndex[4] = 3;
       
        	resultIndex[8] = 4;
       
        	resultIndex[13] = 5;
       
        	// Example: index 0 maps to 6 here, so lookups must not assume the case equals the
        	// index plus one, as it does in statusIndex.
        	resultIndex[0] = 6;
       
        	resultIndex[1] = 7;
       
        	resultIndex[5] = 8;
       
        	resultIndex[7] = 9;
       
        	resultIndex[11] = 10;
       
        	resultIndex[12] = 11;
       
        	resultIndex[6] = 12;
       
        	resultIndex[10] = 13;
       
        	resultIndex[9] = 14;
    	
    }
}
