// Stand-in for Glide 4's com.bumptech.glide.request.transition.Transition: the (here: no) animation that goes
// with a delivered resource.
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
