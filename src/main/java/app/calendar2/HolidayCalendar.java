/*
 * Computes per-year holiday lists and caches them by year. buildYear puts movable feasts derived
 * from an epact and weekday search, then fixed-date holidays gated by year thresholds, then
 * Hijri-based feasts for 1878..2018, into fixedHolidays, and a set of observance days into
 * userHolidays. getYear and findCachedYear read the static yearCache. On a miss, getYear builds
 * the year at once and posts it in a ConverterAction, while findCachedYear queues a LoadYearTask
 * and returns null. trimCache bounds the cache around a year, and reset empties the built lists so
 * they are rebuilt later.
 */
package app.calendar2;

import app.calendar.ConverterAction;
import calendar.settings.SettingsHelper;
import app.holidays.HolidayList;

/**
 * Holds only static state and static methods, so every caller shares the same cache and
 * currentYear.
 */
public final class HolidayCalendar {

    /**
     * These three lists are created once at class load and read only through the getters below;
     * buildYear does not add to them.
     */
    public static final HolidayList fixedAnnualHolidays = new HolidayList();
    public static final HolidayList fixedAnnualOrthodoxHolidays = new HolidayList();
    public static final HolidayList fixedMonthlyOrthodoxHolidays = new HolidayList();
    /**
     * Read by reset, trimCache and the out-of-range fallback in getYear; this class never assigns
     * it, so it stays null until other code sets it.
     */
    public static YearHolidays currentYear;
    /**
     * Maps an Integer year to a YearHolidays. The map is a raw type, so every read casts.
     * trimCache swaps in a new map rather than editing this one.
     */
    public static java.util.LinkedHashMap yearCache;

    static {
        // Starts empty. Entries keep insertion order, which trimCache rewrites into ascending
        // years.
        yearCache = new java.util.LinkedHashMap();
    }

    /**
     * LIST empties the built holiday list of every cached year and of currentYear. YearView then
     * rebuilds each one when it is next shown, with the list flags in force at that time.
     */
    public static void reset(CacheKind kind) {
        // Any kind other than LIST returns with nothing changed, and even LIST leaves
        // fixedHolidays and userHolidays as they are.
        if (kind == CacheKind.LIST) {
            for (Object yearHolidays : yearCache.values()) {
                ((YearHolidays) yearHolidays).holidays = new java.util.ArrayList<>();
            }
            // currentYear need not be an entry of yearCache, so it is cleared on its own.
            if (currentYear != null) {
                currentYear.holidays = new java.util.ArrayList<>();
            }
        }
    }

    // Keeps only the cached years within threshold of year, plus the current one.
    public static final void trimCache(int year, int maxYears, int threshold) {
        // Below maxYears entries nothing is dropped; with maxYears 20, a cache of 19 years is left
        // as it is.
        if (yearCache.size() < maxYears) {
            return;
        }
        // The window is clamped to 1..10000, the same range that getYear and findCachedYear
        // accept; year 5 with threshold 10 gives the window 1..15.
        int start = Math.max(1, year - threshold);
        int end = Math.min(year + threshold, 10000);
        java.util.LinkedHashMap trimmed = new java.util.LinkedHashMap();
        // Walking the window upward rebuilds the map sorted by year, and any year outside the
        // window is dropped rather than copied.
        for (int i = start; i <= end; i++) {
            YearHolidays yr = (YearHolidays) yearCache.get(Integer.valueOf(i));
            if (yr != null) {
                trimmed.put(Integer.valueOf(i), yr);
            }
        }
        // currentYear is kept even when it falls outside the window. In that case it is inserted
        // last, after the ascending years.
        if (currentYear != null && trimmed.get(currentYear.year) == null) {
            trimmed.put(currentYear.year, currentYear);
        }
        yearCache = trimmed;
    }

    /**
     * Returns a new YearHolidays that this method never stores in yearCache; full additionally
     * runs buildHolidays on it before returning.
     */
    public static YearHolidays buildYear(int year, boolean full) {
        YearHolidays yearHolidays = new YearHolidays(year);
        // Year 0 is the placeholder that getYear also falls back to, and it gets no lists from
        // this method.
        if (year == 0) {
            return yearHolidays;
        }
        yearHolidays.fixedHolidays = null;

        // Each flag enables one fixed holiday from its threshold year onward; year 1900 gets the
        // 1889 and 1883 ones but not the 1933 or 1984 ones.
        boolean useModernHolidays = year >= 1984;
        boolean usePostRevolutionEthiopia = year >= 1889;
        boolean useLabourDay = year >= 1883;
        boolean useCurrentPatriots = year >= 1933;

        EthiopianCalendar ethiopian = EthiopianCalendar.instance;
        SettingsHelper.checkNotNull(ethiopian);

        HolidayList holidays = new HolidayList();

        // Day offsets of the movable feasts from the first one
        int[] months = {0, 14, 41, 62, 67, 69, 93, 108, 118, 119, 121};
        // The index is the shift added to dayOfYear, and the value at that index is the weekday
        // remainder the shift matches. Each remainder 0..6 appears once, at indices 2..8, so the
        // search below always stops at a shift of 2..8.
        int[] days = {-1, -1, 3, 2, 1, 0, 6, 5, 4};

        // One name for each entry of months, in the same order, used for the 11 feasts created in
        // the loop below.
        String[] names = {"\u133e\u1218 \u1290\u1290\u12cc", "\u12d3\u1265\u12ed \u133e\u121d (\u1201\u12f3\u12f4)", "\u12f0\u1265\u1228 \u12d8\u12ed\u1275", "\u1206\u1233\u12d5\u1293", "\u1235\u1245\u1208\u1275 - Good Friday", "\u1275\u1295\u1233\u12a4 - Easter", "\u122d\u12ad\u1260 \u12ab\u1205\u1293\u1275", "\u12d5\u122d\u1308\u1275", "\u1330\u122b\u1245\u120a\u1326\u1235", "\u133e\u1218 \u1203\u12cb\u122a\u12eb\u1275 (\u12e8\u1230\u1294 \u133e\u121d)", "\u133e\u1218 \u12f5\u1205\u1290\u1275"};

        // Finds the first movable feast from the year's epact and weekday
        int num = year + 5499;
        // Epact comes from num % 19. For year 2016, num is 7515, 7515 % 19 is 10, and 110 % 30
        // gives epact 20 and dayOfYear 10.
        int epact = 11 * (num % 19) % 30;
        int dayOfYear = 30 - epact;
        int s;
        // s selects a 30-day month offset: 0 days when dayOfYear is 15 or more, else 30. Year
        // 2016, with dayOfYear 10, takes s = 2 and an offset of 30.
        if (dayOfYear >= 15) {
            s = 1;
        } else {
            s = 2;
        }
        int leapYears = 0;
        // Counts the i in 0..num with i % 4 == 3, which equals (num + 1) / 4; for num 7515 that is
        // 1879.
        for (int i = 0; i <= num; i++) {
            if (i % 4 == 3) {
                leapYears++;
            }
        }
        int daysBefore = (num * 365) + leapYears;
        int monthOffset = (s - 1) * 30;
        int shift = 0;
        // The sum is never negative, so its remainder lies in 0..6 and always matches an entry. A
        // remainder of 3 stops at shift 2, 0 stops at shift 5, and 4 stops at shift 8.
        while (days[shift] != (((monthOffset + daysBefore) + (29 - epact)) % 7)) {
            shift++;
        }
        // feastOffset ranges from 3 to 38. firstMonth becomes 5 only when dayOfYear is 15 or more
        // and the offset stays within 30 days; otherwise it is 6.
        int feastOffset = shift + dayOfYear;
        int firstMonth = 6;
        if (feastOffset <= 30 && dayOfYear >= 15) {
            firstMonth = 5;
        }
        // A multiple of 30 maps to day 30 rather than 0. Offset 30 gives day 30 of month 5, and
        // offset 33 gives day 3 of month 6.
        int dayInMonth = feastOffset % 30;
        int goodDay = dayInMonth + (dayInMonth == 0 ? 30 : 0);
        for (int index = 0; index < 11; index++) {
            int day = goodDay;
            int month = firstMonth;
            // Later feasts add their offset and carry whole 30-day months, and a zero remainder
            // ends the previous month on day 30. With goodDay 20 and firstMonth 6, offset 14 gives
            // day 4 of month 7 and offset 41 gives day 1 of month 8.
            if (index != 0) {
                int total = goodDay + months[index];
                int remainder = total % 30;
                month = (firstMonth + (total / 30)) - (remainder == 0 ? 1 : 0);
                day = remainder + (remainder == 0 ? 30 : 0);
            }
            Holiday holiday = new Holiday();
            holiday.initialize(day, month, year, names[index], 2, index == 4 || index == 5 ? 1 : 0, true);
            holidays.add(holiday);
        }
        // The fixed-date holidays that follow are appended to this same list, after the movable
        // feasts.
        yearHolidays.fixedHolidays = holidays;
        if (useModernHolidays) {
            yearHolidays.fixedHolidays.addHoliday(20, 9, yearHolidays.year, "ግንቦት 20 - Downfall of the Dergue", 2, 2, false);
        }
        if (usePostRevolutionEthiopia) {
            HolidayList fixedHolidays = yearHolidays.fixedHolidays;
            SettingsHelper.checkNotNull(fixedHolidays);
            fixedHolidays.addHoliday(23, 6, yearHolidays.year, "የአድዋ ድል መታሰቢያ - Victory of Adwa", 2, 2, false);
        }
        if (useLabourDay) {
            yearHolidays.fixedHolidays.addGregorianHoliday(1, 5, yearHolidays.year, "International Labour Day", 2, false);
        }
        if (useCurrentPatriots) {
            HolidayList fixedHolidays = yearHolidays.fixedHolidays;
            SettingsHelper.checkNotNull(fixedHolidays);
            fixedHolidays.addHoliday(27, 8, yearHolidays.year, "የኢትዮጵያ አርበኞች ቀን - Ethiopian Patriots Day", 2, 2, false);
        }
        // For years 1801..2299, Christmas is added through addGregorianHoliday on day 7 of month
        // 1. Outside that range it is added through addHoliday on day 29 of month 4.
        if (year > 1800 && year < 2300) {
            HolidayList fixedHolidays = yearHolidays.fixedHolidays;
            SettingsHelper.checkNotNull(fixedHolidays);
            fixedHolidays.addGregorianHoliday(7, 1, yearHolidays.year, "ልደት (ገና) - Christmas", 1, true);
        } else {
            HolidayList fixedHolidays = yearHolidays.fixedHolidays;
            SettingsHelper.checkNotNull(fixedHolidays);
            fixedHolidays.addHoliday(29, 4, yearHolidays.year, "ልደት (ገና) - Christmas", 2, 1, true);
        }
        HijriCalendar hijri = HijriCalendar.instance;
        SettingsHelper.checkNotNull(hijri);
        HolidayList fixedHolidays = yearHolidays.fixedHolidays;
        SettingsHelper.checkNotNull(fixedHolidays);

        // Hijri feasts are added only for years 1878..2018; every other year gets none.
        if (year >= 1878 && year <= 2018) {
            // These writes reuse the date fields of the shared HijriCalendar.instance, so each
            // build overwrites whatever the previous build left there.
            hijri.startDate.year = year;
            hijri.startDate.month = 1;
            hijri.startDate.day = 1;
            hijri.endDate.year = year;
            // The range ends in month 13, on the day that getDaysInMonth(13, year) returns.
            hijri.endDate.month = 13;
            hijri.endDate.day = ethiopian.getDaysInMonth(13, year);
            // convertTo fills yearStart and yearEnd, which become the range passed to every
            // addHolidays call below.
            hijri.startDate.convertTo(hijri.yearStart);
            hijri.endDate.convertTo(hijri.yearEnd);
            CalendarDate hijriDate = hijri.hijriYearStart;
            hijriDate.year = hijri.yearStart.year;
            hijriDate.month = hijri.yearStart.month;
            hijriDate.day = hijri.yearStart.day;

            CalendarDate epoch = hijri.anchorDate;
            int dayNumber = ethiopian.toDayNumber(hijriDate.year, hijriDate.month, hijriDate.day);
            int epochDayNumber = ethiopian.toDayNumber(epoch.year, epoch.month, epoch.day);
            // The day distance from the anchor is counted inclusively and ignores direction, so a
            // start equal to the anchor gives 1.
            int remainingDays = (dayNumber > epochDayNumber ? dayNumber - epochDayNumber : epochDayNumber - dayNumber) + 1;
            // Walks Hijri months from the epoch; a '1' in leapPattern marks a 30-day month
            int extraDay;
            if (hijri.leapPattern.charAt(0) == '1') {
                extraDay = 1;
            } else {
                extraDay = 0;
            }
            int monthIndex = 0;
            // Each month is 29 days plus its flag, and months past the end of leapPattern count
            // as 29. The days left over become the day of month, 1..30.
            while (remainingDays > extraDay + 29) {
                // With a leapPattern starting '10' and 45 days, the first month takes 30 days and
                // leaves 15 in month index 1, which ends the loop.
                remainingDays -= 29;
                remainingDays -= extraDay;
                monthIndex++;
                if (monthIndex < hijri.leapPattern.length() && hijri.leapPattern.charAt(monthIndex) == '1') {
                    extraDay = 1;
                    continue;
                }
                extraDay = 0;
            }
            // monthIndex counts months from the anchor in 12-month years: index 13 gives month 2
            // of year 1302, and index 0 gives month 1 of year 1301.
            hijriDate.day = remainingDays;
            hijriDate.month = monthIndex % 12 + 1;
            int hijriYear = monthIndex / 12 + 1301;
            hijriDate.year = hijriYear;
            // The year is also stored on the shared instance and passed to each addHolidays call
            // together with the yearStart..yearEnd range.
            hijri.hijriYear = hijriYear;

            // Each call receives fixedHolidays, the list that already holds the feasts, so its
            // entries are added to that list.
            hijri.addHolidays(hijri.mawlid, hijri.hijriYear, "መውሊድ - Birth of Prophet Mohammed", hijri.yearStart, hijri.yearEnd, fixedHolidays);
            hijri.addHolidays(hijri.eidAlFitr, hijri.hijriYear, "ረመዳን - Id Al Fitr", hijri.yearStart, hijri.yearEnd, fixedHolidays);
            hijri.addHolidays(hijri.eidAlAdha, hijri.hijriYear, "አረፋ - Id Al Adha", hijri.yearStart, hijri.yearEnd, fixedHolidays);
        }

        // Observance days go into a separate list, each added through addGregorianHoliday with 0
        // and false.
        yearHolidays.userHolidays = null;
        yearHolidays.userHolidays = new HolidayList();
        yearHolidays.userHolidays.addGregorianHoliday(27, 1, yearHolidays.year, "International Day of Commemoration in memory of the victims of the Holocaust", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(4, 2, yearHolidays.year, "World Cancer Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(20, 2, yearHolidays.year, "World Day of Social Justice", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(21, 2, yearHolidays.year, "International Mother Language Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(8, 3, yearHolidays.year, "International Women's Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(21, 3, yearHolidays.year, "World Poetry Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(22, 3, yearHolidays.year, "World Water Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(23, 3, yearHolidays.year, "World Meteorological Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(24, 3, yearHolidays.year, "World Tuberculosis Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(1, 4, yearHolidays.year, "April Fools' Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(7, 4, yearHolidays.year, "World Health Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(23, 4, yearHolidays.year, "World Book and Copyright Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(3, 5, yearHolidays.year, "World Press Freedom Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(5, 5, yearHolidays.year, "World Athvalics Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(8, 5, yearHolidays.year, "World Red Cross Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(12, 5, yearHolidays.year, "International Nurses Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(15, 5, yearHolidays.year, "International Day of Families", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(17, 5, yearHolidays.year, "World Information Society Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(21, 5, yearHolidays.year, "World Day for Cultural Diversity for Dialogue and Development", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(22, 5, yearHolidays.year, "International Day for Biological Diversity", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(29, 5, yearHolidays.year, "International Day of United Nations Peacekeepers", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(31, 5, yearHolidays.year, "World No-Tobacco Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(25, 5, yearHolidays.year, "Africa Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(1, 6, yearHolidays.year, "International children's day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(4, 6, yearHolidays.year, "International Day of Innocent Children Victims of Aggression", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(5, 6, yearHolidays.year, "World Environment Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(17, 6, yearHolidays.year, "World Ocean Day, World Day to Combat Desertification and Drought", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(20, 6, yearHolidays.year, "World Refugee Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(21, 6, yearHolidays.year, "World Music Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(23, 6, yearHolidays.year, "United Nations Public Service Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(26, 6, yearHolidays.year, "International Anti Drugs Day, International Day in Support of Victims of Torture", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(2, 7, yearHolidays.year, "World Sports Journalists Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(6, 7, yearHolidays.year, "World Zonnosis Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(11, 7, yearHolidays.year, "World Population Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(9, 8, yearHolidays.year, "International Day of the World's Indigenous People", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(12, 8, yearHolidays.year, "International Youth Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(23, 8, yearHolidays.year, "International Day for the Remembrance of the Slave Trade and its Abolition", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(8, 9, yearHolidays.year, "International Literacy Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(15, 9, yearHolidays.year, "International Day of Democracy", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(16, 9, yearHolidays.year, "International Day for the Preservation of the O-zone Layer", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(21, 9, yearHolidays.year, "International Day of Peace", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(24, 9, yearHolidays.year, "World Heart Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(27, 9, yearHolidays.year, "World Tourism Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(1, 10, yearHolidays.year, "International Day for Older Persons, World Vegetarian Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(4, 10, yearHolidays.year, "World Animal Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(5, 10, yearHolidays.year, "World Teacher's Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(9, 10, yearHolidays.year, "World Post Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(10, 10, yearHolidays.year, "World Mental Health Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(16, 10, yearHolidays.year, "World Food Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(17, 10, yearHolidays.year, "International Day for the Eradication of Proverty", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(24, 10, yearHolidays.year, "United Nations Day, World Development Information Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(25, 10, yearHolidays.year, "World Pasta Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(6, 11, yearHolidays.year, "International Day for Preventing the Exploitation of the Environment in War and Armed Conflict", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(15, 11, yearHolidays.year, "World Philosophy Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(16, 11, yearHolidays.year, "International Day of Tolerance", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(20, 11, yearHolidays.year, "Universal Children's Day, Africa Industrialization Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(21, 11, yearHolidays.year, "World Television Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(25, 11, yearHolidays.year, "International Day for the Elimination of Violence against Women", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(29, 11, yearHolidays.year, "International Day of Solidarity with the Palestinian People", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(1, 12, yearHolidays.year, "World AIDS Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(2, 12, yearHolidays.year, "International Day for the Abolition of Slavery", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(3, 12, yearHolidays.year, "International Day of Disabled Persons", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(5, 12, yearHolidays.year, "International Volunteer Day for Economic and Social Development", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(7, 12, yearHolidays.year, "International Civil Aviation Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(9, 12, yearHolidays.year, "International Anti Corruption Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(10, 12, yearHolidays.year, "Human Rights Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(11, 12, yearHolidays.year, "International Mountain Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(18, 12, yearHolidays.year, "International Migrants Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(19, 12, yearHolidays.year, "United Nations Day for South-South Cooperation", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(20, 12, yearHolidays.year, "International Human Solidarity Day", 0, false);
        yearHolidays.userHolidays.addGregorianHoliday(14, 2, yearHolidays.year, "Valentine's Day", 0, false);
        // getYear passes false, so the years it returns carry only these raw lists until
        // buildHolidays runs.
        if (full) {
            yearHolidays.buildHolidays();
        }
        return yearHolidays;
    }

    /**
     * Returns the shared list; a null field is reported through SettingsHelper.throwUninitialized
     * with the field's name.
     */
    public static HolidayList getFixedAnnualHolidays() {
        HolidayList holidayList = fixedAnnualHolidays;
        if (holidayList != null) {
            return holidayList;
        }
        SettingsHelper.throwUninitialized("fixedAnnualHolidays");
        throw null;
    }

    /**
     * Same pattern as getFixedAnnualHolidays, applied to the Orthodox annual list.
     */
    public static HolidayList getFixedAnnualOrthodoxHolidays() {
        HolidayList holidayList = fixedAnnualOrthodoxHolidays;
        if (holidayList != null) {
            return holidayList;
        }
        SettingsHelper.throwUninitialized("fixedAnnualOrthodoxHolidays");
        throw null;
    }

    /**
     * Same pattern again, applied to the monthly Orthodox list.
     */
    public static HolidayList getFixedMonthlyOrthodoxHolidays() {
        HolidayList holidayList = fixedMonthlyOrthodoxHolidays;
        if (holidayList != null) {
            return holidayList;
        }
        SettingsHelper.throwUninitialized("fixedMonthlyOrthodoxHolidays");
        throw null;
    }

    public static YearHolidays getYear(int year) {
        // A hit returns the stored object itself, so changes made to it are seen by every other
        // reader of the cache.
        Object obj = yearCache.get(Integer.valueOf(year));
        YearHolidays cached = (YearHolidays) obj;
        if (obj != null) {
            return cached;
        }
        // A miss inside 1..10000 builds the year immediately without buildHolidays and posts it in
        // a ConverterAction. This method does not store it in yearCache.
        if (year >= 1 && year <= 10000) {
            YearHolidays built = buildYear(year, false);
            CalendarConstants.serialExecutor.execute(new ConverterAction(4, built));
            return built;
        }
        // For a year out of range, falls back to currentYear, or to an empty year 0 when none is
        // set.
        YearHolidays current = currentYear;
        // The year-0 fallback is a new object on each call, so two calls never return the same
        // placeholder.
        return current == null ? new YearHolidays(0) : current;
    }

    /**
     * Unlike getYear, returns null both for years outside 1..10000 and for a miss, and it never
     * builds a year itself.
     */
    public static YearHolidays findCachedYear(int year, boolean full) {
        if (year < 1 || year > 10000) {
            return null;
        }
        Object obj = yearCache.get(Integer.valueOf(year));
        YearHolidays cached = (YearHolidays) obj;
        if (obj != null) {
            return cached;
        }
        // A miss queues a LoadYearTask and returns null, so callers must handle a null result.
        CalendarConstants.concurrentExecutor.execute(new LoadYearTask(year, full));
        return null;
    }
}
