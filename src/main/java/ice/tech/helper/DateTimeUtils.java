/*
 * Turns the span between two dates into one count followed by a unit suffix, reporting only the
 * largest unit whose count is non-zero. Each step divides the remaining milliseconds by a unit
 * and, when that gives zero, keeps the remainder and moves on to the next smaller unit.
 */
package ice.tech.helper;

import java.util.Date;

public class DateTimeUtils {
    public static String printDifference(Date startDate, Date endDate) {
        String retString;

        // milliseconds
        long different = endDate.getTime() - startDate.getTime();

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;
        // Months count as 30 days and years as 365, so a 360-day span gives 0 years and reports 12
        // months.
        long monthsInMilli = daysInMilli * 30;
        long yearsInMilli = daysInMilli * 365;

        long elapsedSeconds, elapsedMinutes, elapsedHours, elapsedDays, elapsedMonths, elapsedYears;

        // only the largest non-zero unit is reported
        elapsedYears = different / yearsInMilli;
        if (elapsedYears > 0)
            retString = Long.toString(elapsedYears) + " \u00c4\u00ea\u00c7\u00b0";
        else {
            different = different % yearsInMilli;

            elapsedMonths = different / monthsInMilli;
            if (elapsedMonths > 0)
                retString = Long.toString(elapsedMonths) + " \u00d4\u00c2\u00c7\u00b0";
            else {
                different = different % monthsInMilli;

                elapsedDays = different / daysInMilli;
                if (elapsedDays > 0)
                    retString = Long.toString(elapsedDays) + " \u00cc\u00ec\u00c7\u00b0";
                else {
                    different = different % daysInMilli;

                    elapsedHours = different / hoursInMilli;
                    // Example: a gap of 5,400,000 ms (90 minutes) gives 0 years, 0 months and 0
                    // days, then 5,400,000 / 3,600,000 = 1, so the result is 1 with the
                    // hours-branch suffix.
                    if (elapsedHours > 0)
                        retString = Long.toString(elapsedHours) + " \u00d0\u00a1\u2022r\u00c7\u00b0";
                    else {
                        different = different % hoursInMilli;

                        elapsedMinutes = different / minutesInMilli;
                        if (elapsedMinutes > 0)
                            retString = Long.toString(elapsedMinutes) + " \u00b7\u00d6\u00e7\u0160\u00c7\u00b0";
                        else {
                            different = different % minutesInMilli;

                            elapsedSeconds = different / secondsInMilli;
                            // Reached only when every larger count is zero, so spans under a
                            // second give 0 and an end date before the start date gives a zero or
                            // negative count here.
                            retString = Long.toString(elapsedSeconds) + " \u00c3\u00eb\u00c7\u00b0";
                        }
                    }
                }
            }
        }

        return retString;
    }
}
