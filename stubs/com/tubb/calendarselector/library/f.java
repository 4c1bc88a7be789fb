// Stand-in for calendarselector (com.tubb.calendarselector): not served; listener of an interval
// selection. a(day) and b(first, last) may return true to refuse a pick; b(day) is told when the
// first day is picked again (the selection is then cleared); a(first, last) gets the interval.
package com.tubb.calendarselector.library;

public abstract class f {
    public abstract void a(FullDay firstDay, FullDay lastDay);

    public boolean a(FullDay day) {
        return false;
    }

    public boolean b(FullDay firstDay, FullDay lastDay) {
        return false;
    }

    public void b(FullDay day) {
    }
}
