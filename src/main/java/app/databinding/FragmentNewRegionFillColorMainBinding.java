/*
 * Holds the region buttons of one layout as final fields, with no bound variables.
 * FragmentNewRegionFillColorMainBindingImpl maps the layout's views into numbered slots and passes
 * the seventeen buttons to the constructor. The constructor stores each button once, and callers
 * then read the buttons straight from the fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * One button per region. Fields and parameters are alphabetical, and btnjeollanamdo sorts last
 * because lower-case letters come after upper-case ones.
 */
public abstract class FragmentNewRegionFillColorMainBinding extends ViewDataBinding {

  /**
   * Each field is final, so a button is fixed for the life of the binding and can't be replaced
   * after construction.
   */
  public final MaterialButton btnBusan;
  public final MaterialButton btnChungcheongbukdo;
  public final MaterialButton btnChungcheongnamdo;
  public final MaterialButton btnDaegu;
  public final MaterialButton btnDaejeon;
  public final MaterialButton btnGangwondo;
  public final MaterialButton btnGwangju;
  public final MaterialButton btnGyeonggido;
  /**
   * Gyeongsangnamdo comes before Gyeonsangbukdo because their sixth letters, g and s, decide the
   * order.
   */
  public final MaterialButton btnGyeongsangnamdo;
  public final MaterialButton btnGyeonsangbukdo;
  public final MaterialButton btnIncheon;
  public final MaterialButton btnJejudo;
  public final MaterialButton btnJeollabukdo;
  public final MaterialButton btnSejong;
  public final MaterialButton btnSeoul;
  public final MaterialButton btnUlsan;
  public final MaterialButton btnjeollanamdo;

  /**
   * Subclasses pass buttons in this parameter order, so adding a button means adding a parameter
   * here and a slot in the subclass.
   */
  public FragmentNewRegionFillColorMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnBusan, MaterialButton btnChungcheongbukdo,
      MaterialButton btnChungcheongnamdo, MaterialButton btnDaegu, MaterialButton btnDaejeon,
      MaterialButton btnGangwondo, MaterialButton btnGwangju, MaterialButton btnGyeonggido,
      MaterialButton btnGyeongsangnamdo, MaterialButton btnGyeonsangbukdo,
      MaterialButton btnIncheon, MaterialButton btnJejudo, MaterialButton btnJeollabukdo,
      MaterialButton btnSejong, MaterialButton btnSeoul, MaterialButton btnUlsan,
      MaterialButton btnjeollanamdo) {
    // Must run first, as Java requires. The subclass passes 0 for the local field count because
    // nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    // Every button parameter has the same type, so a swapped argument still compiles and silently
    // wires the wrong region. The order must match the slot list in the subclass.
    this.btnBusan = btnBusan;
    this.btnChungcheongbukdo = btnChungcheongbukdo;
    this.btnChungcheongnamdo = btnChungcheongnamdo;
    this.btnDaegu = btnDaegu;
    this.btnDaejeon = btnDaejeon;
    this.btnGangwondo = btnGangwondo;
    this.btnGwangju = btnGwangju;
    this.btnGyeonggido = btnGyeonggido;
    this.btnGyeongsangnamdo = btnGyeongsangnamdo;
    this.btnGyeonsangbukdo = btnGyeonsangbukdo;
    this.btnIncheon = btnIncheon;
    this.btnJejudo = btnJejudo;
    this.btnJeollabukdo = btnJeollabukdo;
    this.btnSejong = btnSejong;
    this.btnSeoul = btnSeoul;
    this.btnUlsan = btnUlsan;
    this.btnjeollanamdo = btnjeollanamdo;
  }

}
