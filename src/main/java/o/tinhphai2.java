package o;

/**
 * The columns of a record's line, in the order ParsedRecord reads them.
 */
final class tinhphai2 {
    static final int kien123598 = 0;
    static final int thanhthuy374 = 1;
    static final int Manhoanh123456789 = 2;
    static final int kui00 = 3;
    static final int vanyeuhuyen = 4;
    static final int Bjg_star_ = 5;
    static final int lucvanhung123 = 6;
    static final int Bangbang641 = 7;
    static final int traixomden2 = 8;
    static final int aaaaaaaa932 = 9;
    static final int quoclelngo = 10;
    static final int emlahongthien = 11;
    static final int Duchiepnguyen789 = 12;
    static final int Thuydung620 = 13;
    static final int vansieucap123 = 14;
}
