/*
 * Fixed indexes 0 to 14 into a split line. Each index appears once, so a line of 15 parts fills
 * every column, and BaseRecord.field returns null for any index past a shorter line's end.
 */
package o;

/**
 * The columns of a record's line, in the order ParsedRecord reads them.
 */
final class RecordColumns {
    static final int FIRST = 0;
    static final int PART2 = 1;
    static final int PART8 = 2;
    static final int PART1 = 3;
    static final int PART12 = 4;
    static final int PART6 = 5;
    static final int PART10 = 6;
    static final int PART7 = 7;
    static final int PART3 = 8;
    static final int PART4 = 9;
    static final int PART13 = 10;
    static final int PART5 = 11;
    static final int NUMBER = 12;
    static final int PART9 = 13;
    static final int PART11 = 14;
}
