package com.a.a.b;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.a.a.b.a.e;
import com.a.a.b.g.a;

/**
 * Mutable option state. a() makes a new d_2 from it, and a(d_2) copies every field back from one.
 */
public class f_2 {
	int a = 0;
	int b = 0;
	int c = 0;
	Drawable d = null;
	Drawable e_3 = null;
	Drawable f = null;
	boolean g = false;
	boolean h = false;
	boolean i = false;
	e j = e.IN_SAMPLE_POWER_OF_2;
	BitmapFactory.Options k = new BitmapFactory.Options();
	int l = 0;
	boolean m = false;
	Object n = null;
	a o = null;
	a p = null;
	com.a.a.b.c.a q = a_2.c();
	Handler r = null;
	boolean s = false;

	public f_2() {
		// Default decode options mark bitmaps purgeable and their input shareable.
		this.k.inPurgeable = true;
		this.k.inInputShareable = true;
	}

	public d_2 a() {
		return new d_2(this);
	}

	@Deprecated
	public f_2 a(final int value) {
		this.a = value;
		return this;
	}

	public f_2 a(final e type) {
		this.j = type;
		return this;
	}

	public f_2 a(final d_2 options) {
		this.a = options.a;
		this.b = options.b;
		this.c = options.c;
		this.d = options.d;
		this.e_3 = options.e;
		this.f = options.f;
		this.g = options.g;
		this.h = options.h;
		this.i = options.i;
		this.j = options.j;
		// Takes the same Options object, not a copy, so later changes to it affect both holders.
		this.k = options.k;
		this.l = options.l;
		this.m = options.m;
		this.n = options.n;
		this.o = options.o;
		this.p = options.p;
		this.q = options.q;
		this.r = options.r;
		this.s = options.s;
		return this;
	}

	public f_2 a(final boolean value) {
		this.i = value;
		return this;
	}

	public f_2 b(final int value) {
		this.b = value;
		return this;
	}
}
