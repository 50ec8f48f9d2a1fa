package app.calendar2;

import app.calendar.ConverterAction;
import calendar.settings.SettingsHelper;
import app.holidays.HolidayList;

public final class HolidayCalendar {

    public static final HolidayList fixedAnnualHolidays = new HolidayList();
    public static final HolidayList fixedAnnualOrthodoxHolidays = new HolidayList();
    public static final HolidayList fixedMonthlyOrthodoxHolidays = new HolidayList();
    public static YearHolidays currentDate;
    /**
     * Maps an Integer year to a YearHolidays. The map is a raw type, so every read casts.
     * trimCache swaps in a new map rather than editing this one.
     */
    public static java.util.LinkedHashMap dateCache;

    static {
        dateCache = new java.util.LinkedHashMap();
    }

    /**
     * LIST empties the built holiday list of every cached year and of currentDate. YearView then
     * rebuilds each one when it is next shown, with the list flags in force at that time.
     */
    public static void reset(CacheKind kind) {
        if (kind == CacheKind.LIST) {
            for (Object yearHolidays : dateCache.values()) {
                ((YearHolidays) yearHolidays).holidays = new java.util.ArrayList<>();
            }
            if (currentDate != null) {
                currentDate.holidays = new java.util.ArrayList<>();
            }
        }
    }

    // Keeps only the cached years within threshold of year, plus the current one.
    public static final void trimCache(int year, int maxYears, int threshold) {
        // No trimming happens until the cache holds at least maxYears entries. A smaller cache is
        // left as it is.
        if (dateCache.size() < maxYears) {
            return;
        }
        // The window is clamped to 1..10000, the same range getYear and findCachedYear accept. For
        // example, year 5 with threshold 10 keeps years 1..15.
        int start = Math.max(1, year - threshold);
        int end = Math.min(year + threshold, 10000);
        java.util.LinkedHashMap trimmed = new java.util.LinkedHashMap();
        // Walking the window upward leaves the new map in ascending year order.
        for (int i = start; i <= end; i++) {
            YearHolidays yr = (YearHolidays) dateCache.get((Object) Integer.valueOf(i));
            if (yr != null) {
                trimmed.put(Integer.valueOf(i), yr);
            }
        }
        // currentDate is kept even when it falls outside the window. In that case it is inserted
        // last, after the ascending years.
        if (currentDate != null && ((YearHolidays) trimmed.get(currentDate.year)) == null) {
            trimmed.put(currentDate.year, currentDate);
        }
        dateCache = trimmed;
    }

    /**
     * Builds one year's holiday lists. Only a full build also runs buildHolidays. Year 0 returns
     * an empty calendar, the same placeholder getYear falls back to.
     */
    public static YearHolidays buildYear(int year, boolean full) {
        YearHolidays yc = new YearHolidays(year);
        if (year == 0) {
            return yc;
        }
        yc.fixedHolidays = null;

        // Each flag gates one holiday by the year being built, not by today's date.
        boolean useModernHolidays = year >= 1984;
        boolean usePostRevolutionEthiopia = year >= 1889;
        boolean old = year >= 1883;
        boolean useCurrentPatriots = year >= 1933;

        GregorianCalendarMath gcm = GregorianCalendarMath.instance;
        SettingsHelper.checkNotNull(gcm);

        HolidayList holidays = new HolidayList();

        // Day offsets of the movable feasts from the first one
        int[] months = {0, 14, 41, 62, 67, 69, 93, 108, 118, 119, 121};
        // Indexed by shift. Every weekday value 0..6 appears at some index 2..8, so the -1 entries
        // never match and the search below always stops with shift in 2..8.
        int[] days = {-1, -1, 3, 2, 1, 0, 6, 5, 4};

        String[] names = {"\u133e\u1218 \u1290\u1290\u12cc", "\u12d3\u1265\u12ed \u133e\u121d (\u1201\u12f3\u12f4)", "\u12f0\u1265\u1228 \u12d8\u12ed\u1275", "\u1206\u1233\u12d5\u1293", "\u1235\u1245\u1208\u1275 - Good Friday", "\u1275\u1295\u1233\u12a4 - Easter", "\u122d\u12ad\u1260 \u12ab\u1205\u1293\u1275", "\u12d5\u122d\u1308\u1275", "\u1330\u122b\u1245\u120a\u1326\u1235", "\u133e\u1218 \u1203\u12cb\u122a\u12eb\u1275 (\u12e8\u1230\u1294 \u133e\u121d)", "\u133e\u1218 \u12f5\u1205\u1290\u1275"};

        // Finds the first movable feast from the year's epact and weekday
        int num = year + 5499;
        // Worked example for year 2016: num is 7515, 7515 % 19 = 10, epact = 110 % 30 = 20,
        // dayOfYear = 10, and therefore s = 2.
        int epact = 11 * (num % 19) % 30;
        int dayOfYear = 30 - epact;
        int s;
        if (dayOfYear >= 15) {
            s = 1;
        } else {
            s = 2;
        }
        // Counts the i in 0..num with i % 4 == 3, which equals (num + 1) / 4. For num 7515 this
        // gives 1879.
        int leapYears = 0;
        for (int i = 0; i <= num; i++) {
            if (i % 4 == 3) {
                leapYears++;
            }
        }
        int daysBefore = (num * 365) + leapYears;
        // When s is 2, one extra 30-day month is added before the weekday is taken.
        int monthOffset = (s - 1) * 30;
        int shift = 0;
        // For 2016 the sum is 2744893, which is 4 mod 7, and days[8] = 4 gives shift 8. The sum is
        // never negative because epact is at most 29.
        while (days[shift] != (((monthOffset + daysBefore) + (29 - epact)) % 7)) {
            shift++;
        }
        int feastOffset = shift + dayOfYear;
        // The first month is 6 unless the feast still fits in month 5, which needs an offset of at
        // most 30 and dayOfYear of 15 or more. For 2016 the offset is 18, so the month is 6.
        int firstMonth = 6;
        if (feastOffset <= 30 && dayOfYear >= 15) {
            firstMonth = 5;
        }
        int dayInMonth = feastOffset % 30;
        // Months are counted as 30 days, so a remainder of 0 means day 30 rather than day 0.
        int goodDay = dayInMonth + (dayInMonth == 0 ? 30 : 0);
        for (int index = 0; index < 11; index++) {
            int day = goodDay;
            int gcmMonth = firstMonth;
            if (index != 0) {
                // Offsets count days from the first feast. For 2016 with offset 69: total 87 gives
                // month 6 + 2 = 8, day 27. A total of 60 would give month 7, day 30.
                int total = goodDay + months[index];
                int remainder = total % 30;
                gcmMonth = (firstMonth + (total / 30)) - (remainder == 0 ? 1 : 0);
                day = remainder + (remainder == 0 ? 30 : 0);
            }
            Holiday h = new Holiday();
            // Only entries 4 and 5 pass 1 instead of 0 as the sixth argument.
            h.initialize(day, gcmMonth, year, names[index], 2, index == 4 || index == 5 ? 1 : 0, true);
            holidays.add(h);
        }
        // This must be assigned before the additions below, since they all go into this list.
        yc.fixedHolidays = holidays;
        if (useModernHolidays) {
            yc.fixedHolidays.addHoliday(20, 9, yc.year, "ግንቦት 20 - Downfall of the Dergue", 2, 2, false);
        }
        if (usePostRevolutionEthiopia) {
            HolidayList holidayList = yc.fixedHolidays;
            SettingsHelper.checkNotNull(holidayList);
            holidayList.addHoliday(23, 6, yc.year, "የአድዋ ድል መታሰቢያ - Victory of Adwa", 2, 2, false);
        }
        if (old) {
            yc.fixedHolidays.addSimpleHoliday(1, 5, yc.year, "International Labour Day", 2, false);
        }
        if (useCurrentPatriots) {
            HolidayList holidayList2 = yc.fixedHolidays;
            SettingsHelper.checkNotNull(holidayList2);
            holidayList2.addHoliday(27, 8, yc.year, "የኢትዮጵያ አርበኞች ቀን - Ethiopian Patriots Day", 2, 2, false);
        }
        // For years 1801..2299 Christmas is added as a simple holiday on day 7 of month 1. Outside
        // that range it goes in on day 29 of month 4 through addHoliday.
        if (year > 1800 && year < 2300) {
            HolidayList holidayList3 = yc.fixedHolidays;
            SettingsHelper.checkNotNull(holidayList3);
            holidayList3.addSimpleHoliday(7, 1, yc.year, "ልደት (ገና) - Christmas", 1, true);
        } else {
            HolidayList holidayList4 = yc.fixedHolidays;
            SettingsHelper.checkNotNull(holidayList4);
            holidayList4.addHoliday(29, 4, yc.year, "ልደት (ገና) - Christmas", 2, 1, true);
        }
        HijriCalendar h2 = HijriCalendar.instance;
        SettingsHelper.checkNotNull(h2);
        HolidayList yearHolidays = yc.fixedHolidays;
        SettingsHelper.checkNotNull(yearHolidays);

        // Hijri-based holidays are added only for years 1878..2018. These steps write into fields
        // of the shared HijriCalendar.instance, so each call overwrites whatever the previous call
        // left there.
        if (year >= 1878 && year <= 2018) {
            h2.startDate.year = year;
            h2.startDate.month = 1;
            h2.startDate.day = 1;
            h2.endDate.year = year;
            // The range ends in month 13, on the day that getDayOfYear(13, year) returns.
            h2.endDate.month = 13;
            GregorianCalendarMath gcm3 = GregorianCalendarMath.instance;
            SettingsHelper.checkNotNull(gcm3);
            h2.endDate.day = gcm3.getDayOfYear(13, year);
            h2.startDate.convertTo(h2.nowDate);
            h2.endDate.convertTo(h2.pivotDate);
            CalendarDate hijriDate = h2.outDate;
            // hijriDate starts as the converted first day of the year. Below it is rewritten into
            // Hijri day, month and year.
            hijriDate.year = h2.nowDate.year;
            hijriDate.month = h2.nowDate.month;
            hijriDate.day = h2.nowDate.day;

            GregorianCalendarMath gcm4 = GregorianCalendarMath.instance;
            SettingsHelper.checkNotNull(gcm4);
            CalendarDate epoch = h2.anchorDate;
            int dayNumber = gcm4.toDayNumber(hijriDate.year, hijriDate.month, hijriDate.day);
            int epochDayNumber = gcm4.toDayNumber(epoch.year, epoch.month, epoch.day);
            // The distance is taken in either direction and counted inclusively, so a date equal
            // to the epoch gives day 1.
            int remainingDays = (dayNumber > epochDayNumber ? dayNumber - epochDayNumber : epochDayNumber - dayNumber) + 1;
            // Walks Hijri months from the epoch; a '1' in leapPattern marks a 30-day month
            int extraDay;
            if (h2.leapPattern.charAt(0) == '1') {
                extraDay = 1;
            } else {
                extraDay = 0;
            }
            int monthIndex = 0;
            // Each month is 29 days plus its flag, and months past the end of leapPattern count
            // as 29. The days left over become the day of month, 1..30.
            while (remainingDays > extraDay + 29) {
                remainingDays -= 29;
                remainingDays -= extraDay;
                monthIndex++;
                if (monthIndex < h2.leapPattern.length() && h2.leapPattern.charAt(monthIndex) == '1') {
                    extraDay = 1;
                    continue;
                }
                extraDay = 0;
            }
            hijriDate.day = remainingDays;
            hijriDate.month = monthIndex % 12 + 1;
            // Month index 0 is month 1 of year 1301. For example, index 25 is month 2 of year
            // 1303.
            int hijriYear = monthIndex / 12 + 1301;
            hijriDate.year = hijriYear;
            h2.anchorYear = hijriYear;

            // Each feast is bounded by the year's converted start and end and uses the Hijri year
            // just computed.
            h2.addHolidays(h2.lowDate, h2.anchorYear, "መውሊድ - Birth of Prophet Mohammed", h2.nowDate, h2.pivotDate, yearHolidays);
            h2.addHolidays(h2.highDate, h2.anchorYear, "ረመዳን - Id Al Fitr", h2.nowDate, h2.pivotDate, yearHolidays);
            h2.addHolidays(h2.refDate, h2.anchorYear, "አረፋ - Id Al Adha", h2.nowDate, h2.pivotDate, yearHolidays);
        }

        yc.userHolidays = null;
        // Observance days, all passed 0 and false. The list is not in date order.
        yc.userHolidays = new HolidayList();
        yc.userHolidays.addSimpleHoliday(27, 1, yc.year, "International Day of Commemoration in memory of the victims of the Holocaust", 0, false);
        yc.userHolidays.addSimpleHoliday(4, 2, yc.year, "World Cancer Day", 0, false);
        yc.userHolidays.addSimpleHoliday(20, 2, yc.year, "World Day of Social Justice", 0, false);
        yc.userHolidays.addSimpleHoliday(21, 2, yc.year, "International Mother Language Day", 0, false);
        yc.userHolidays.addSimpleHoliday(8, 3, yc.year, "International Women's Day", 0, false);
        yc.userHolidays.addSimpleHoliday(21, 3, yc.year, "World Poetry Day", 0, false);
        yc.userHolidays.addSimpleHoliday(22, 3, yc.year, "World Water Day", 0, false);
        yc.userHolidays.addSimpleHoliday(23, 3, yc.year, "World Meteorological Day", 0, false);
        yc.userHolidays.addSimpleHoliday(24, 3, yc.year, "World Tuberculosis Day", 0, false);
        yc.userHolidays.addSimpleHoliday(1, 4, yc.year, "April Fools' Day", 0, false);
        yc.userHolidays.addSimpleHoliday(7, 4, yc.year, "World Health Day", 0, false);
        yc.userHolidays.addSimpleHoliday(23, 4, yc.year, "World Book and Copyright Day", 0, false);
        yc.userHolidays.addSimpleHoliday(3, 5, yc.year, "World Press Freedom Day", 0, false);
        yc.userHolidays.addSimpleHoliday(5, 5, yc.year, "World Athvalics Day", 0, false);
        yc.userHolidays.addSimpleHoliday(8, 5, yc.year, "World Red Cross Day", 0, false);
        yc.userHolidays.addSimpleHoliday(12, 5, yc.year, "International Nurses Day", 0, false);
        yc.userHolidays.addSimpleHoliday(15, 5, yc.year, "International Day of Families", 0, false);
        yc.userHolidays.addSimpleHoliday(17, 5, yc.year, "World Information Society Day", 0, false);
        yc.userHolidays.addSimpleHoliday(21, 5, yc.year, "World Day for Cultural Diversity for Dialogue and Development", 0, false);
        yc.userHolidays.addSimpleHoliday(22, 5, yc.year, "International Day for Biological Diversity", 0, false);
        yc.userHolidays.addSimpleHoliday(29, 5, yc.year, "International Day of United Nations Peacekeepers", 0, false);
        yc.userHolidays.addSimpleHoliday(31, 5, yc.year, "World No-Tobacco Day", 0, false);
        yc.userHolidays.addSimpleHoliday(25, 5, yc.year, "Africa Day", 0, false);
        yc.userHolidays.addSimpleHoliday(1, 6, yc.year, "International children's day", 0, false);
        yc.userHolidays.addSimpleHoliday(4, 6, yc.year, "International Day of Innocent Children Victims of Aggression", 0, false);
        yc.userHolidays.addSimpleHoliday(5, 6, yc.year, "World Environment Day", 0, false);
        yc.userHolidays.addSimpleHoliday(17, 6, yc.year, "World Ocean Day, World Day to Combat Desertification and Drought", 0, false);
        yc.userHolidays.addSimpleHoliday(20, 6, yc.year, "World Refugee Day", 0, false);
        yc.userHolidays.addSimpleHoliday(21, 6, yc.year, "World Music Day", 0, false);
        yc.userHolidays.addSimpleHoliday(23, 6, yc.year, "United Nations Public Service Day", 0, false);
        yc.userHolidays.addSimpleHoliday(26, 6, yc.year, "International Anti Drugs Day, International Day in Support of Victims of Torture", 0, false);
        yc.userHolidays.addSimpleHoliday(2, 7, yc.year, "World Sports Journalists Day", 0, false);
        yc.userHolidays.addSimpleHoliday(6, 7, yc.year, "World Zonnosis Day", 0, false);
        yc.userHolidays.addSimpleHoliday(11, 7, yc.year, "World Population Day", 0, false);
        yc.userHolidays.addSimpleHoliday(9, 8, yc.year, "International Day of the World's Indigenous People", 0, false);
        yc.userHolidays.addSimpleHoliday(12, 8, yc.year, "International Youth Day", 0, false);
        yc.userHolidays.addSimpleHoliday(23, 8, yc.year, "International Day for the Remembrance of the Slave Trade and its Abolition", 0, false);
        yc.userHolidays.addSimpleHoliday(8, 9, yc.year, "International Literacy Day", 0, false);
        yc.userHolidays.addSimpleHoliday(15, 9, yc.year, "International Day of Democracy", 0, false);
        yc.userHolidays.addSimpleHoliday(16, 9, yc.year, "International Day for the Preservation of the O-zone Layer", 0, false);
        yc.userHolidays.addSimpleHoliday(21, 9, yc.year, "International Day of Peace", 0, false);
        yc.userHolidays.addSimpleHoliday(24, 9, yc.year, "World Heart Day", 0, false);
        yc.userHolidays.addSimpleHoliday(27, 9, yc.year, "World Tourism Day", 0, false);
        yc.userHolidays.addSimpleHoliday(1, 10, yc.year, "International Day for Older Persons, World Vegetarian Day", 0, false);
        yc.userHolidays.addSimpleHoliday(4, 10, yc.year, "World Animal Day", 0, false);
        yc.userHolidays.addSimpleHoliday(5, 10, yc.year, "World Teacher's Day", 0, false);
        yc.userHolidays.addSimpleHoliday(9, 10, yc.year, "World Post Day", 0, false);
        yc.userHolidays.addSimpleHoliday(10, 10, yc.year, "World Mental Health Day", 0, false);
        yc.userHolidays.addSimpleHoliday(16, 10, yc.year, "World Food Day", 0, false);
        yc.userHolidays.addSimpleHoliday(17, 10, yc.year, "International Day for the Eradication of Proverty", 0, false);
        yc.userHolidays.addSimpleHoliday(24, 10, yc.year, "United Nations Day, World Development Information Day", 0, false);
        yc.userHolidays.addSimpleHoliday(25, 10, yc.year, "World Pasta Day", 0, false);
        yc.userHolidays.addSimpleHoliday(6, 11, yc.year, "International Day for Preventing the Exploitation of the Environment in War and Armed Conflict", 0, false);
        yc.userHolidays.addSimpleHoliday(15, 11, yc.year, "World Philosophy Day", 0, false);
        yc.userHolidays.addSimpleHoliday(16, 11, yc.year, "International Day of Tolerance", 0, false);
        yc.userHolidays.addSimpleHoliday(20, 11, yc.year, "Universal Children's Day, Africa Industrialization Day", 0, false);
        yc.userHolidays.addSimpleHoliday(21, 11, yc.year, "World Television Day", 0, false);
        yc.userHolidays.addSimpleHoliday(25, 11, yc.year, "International Day for the Elimination of Violence against Women", 0, false);
        yc.userHolidays.addSimpleHoliday(29, 11, yc.year, "International Day of Solidarity with the Palestinian People", 0, false);
        yc.userHolidays.addSimpleHoliday(1, 12, yc.year, "World AIDS Day", 0, false);
        yc.userHolidays.addSimpleHoliday(2, 12, yc.year, "International Day for the Abolition of Slavery", 0, false);
        yc.userHolidays.addSimpleHoliday(3, 12, yc.year, "International Day of Disabled Persons", 0, false);
        yc.userHolidays.addSimpleHoliday(5, 12, yc.year, "International Volunteer Day for Economic and Social Development", 0, false);
        yc.userHolidays.addSimpleHoliday(7, 12, yc.year, "International Civil Aviation Day", 0, false);
        yc.userHolidays.addSimpleHoliday(9, 12, yc.year, "International Anti Corruption Day", 0, false);
        yc.userHolidays.addSimpleHoliday(10, 12, yc.year, "Human Rights Day", 0, false);
        yc.userHolidays.addSimpleHoliday(11, 12, yc.year, "International Mountain Day", 0, false);
        yc.userHolidays.addSimpleHoliday(18, 12, yc.year, "International Migrants Day", 0, false);
        yc.userHolidays.addSimpleHoliday(19, 12, yc.year, "United Nations Day for South-South Cooperation", 0, false);
        yc.userHolidays.addSimpleHoliday(20, 12, yc.year, "International Human Solidarity Day", 0, false);
        yc.userHolidays.addSimpleHoliday(14, 2, yc.year, "Valentine's Day", 0, false);
        if (full) {
            yc.buildHolidays();
        }
        return yc;
    }

    public static HolidayList getFixedAnnualHolidays() {
        HolidayList holidayList = fixedAnnualHolidays;
        if (holidayList != null) {
            return holidayList;
        }
        SettingsHelper.throwUninitialized("fixedAnnualHolidays");
        // If throwUninitialized returns, throw null raises NullPointerException, so this getter
        // never returns null.
        throw null;
    }

    public static HolidayList getFixedAnnualOrthodoxHolidays() {
        HolidayList holidayList = fixedAnnualOrthodoxHolidays;
        if (holidayList != null) {
            return holidayList;
        }
        SettingsHelper.throwUninitialized("fixedAnnualOrthodoxHolidays");
        throw null;
    }

    public static HolidayList getFixedMonthlyOrthodoxHolidays() {
        HolidayList holidayList = fixedMonthlyOrthodoxHolidays;
        if (holidayList != null) {
            return holidayList;
        }
        SettingsHelper.throwUninitialized("fixedMonthlyOrthodoxHolidays");
        throw null;
    }

    public static YearHolidays getYear(int year) {
        Object obj = dateCache.get(Integer.valueOf(year));
        YearHolidays cal = (YearHolidays) obj;
        if (obj != null) {
            return cal;
        }
        // A miss inside 1..10000 builds the year immediately without buildHolidays and posts it in
        // a ConverterAction. This method does not store it in dateCache.
        if (year >= 1 && year <= 10000) {
            YearHolidays xcal = buildYear(year, false);
            CalendarConstants2.serialExecutor.execute(new ConverterAction(4, xcal));
            return xcal;
        }
        // For a year out of range, falls back to currentDate, or to an empty year 0 when none is
        // set.
        YearHolidays cur = currentDate;
        return cur == null ? new YearHolidays(0) : cur;
    }

    public static YearHolidays findCachedYear(int year, boolean full) {
        // Out-of-range years return null without posting any request.
        if (year < 1 || year > 10000) {
            return null;
        }
        Object obj = dateCache.get(Integer.valueOf(year));
        YearHolidays ycal = (YearHolidays) obj;
        if (obj != null) {
            return ycal;
        }
        // A miss queues a LoadYearTask and returns null, so callers must handle a null result.
        CalendarConstants2.concurrentExecutor.execute(new LoadYearTask(year, full));
        return null;
    }
}
