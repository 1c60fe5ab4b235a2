// Stand-in for the mobile ads library's internal unified native ad, made from the given assets.
package e.h.b.a.g.a;

import e.h.b.a.a.u.j;

public class w4 extends j {
    public final CharSequence headline;
    public final CharSequence callToAction;
    public final CharSequence price;
    public final CharSequence store;
    public final Double starRating;
    public final CharSequence advertiser;
    public final v2 c;

    public w4(CharSequence headline, CharSequence callToAction, CharSequence price, CharSequence store,
              Double starRating, CharSequence advertiser, v2 icon) {
        this.headline = headline;
        this.callToAction = callToAction;
        this.price = price;
        this.store = store;
        this.starRating = starRating;
        this.advertiser = advertiser;
        this.c = icon;
    }

    @Override
    public CharSequence d() {
        return headline;
    }

    @Override
    public CharSequence c() {
        return callToAction;
    }

    @Override
    public CharSequence e() {
        return price;
    }

    @Override
    public CharSequence g() {
        return store;
    }

    @Override
    public CharSequence a() {
        return advertiser;
    }

    @Override
    public Double f() {
        return starRating;
    }
}
