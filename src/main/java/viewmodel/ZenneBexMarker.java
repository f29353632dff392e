package viewmodel;

import gp0.j_2;

@j_2
interface ZenneBexMarker {
}
