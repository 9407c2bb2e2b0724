/*
 * Collects the semantics nodes of every Compose root in a view tree and works on them the way
 * accessibility services do. text reads a node's words, find picks the first node whose words
 * contain a given piece, and click and type fire the node's own click and set-text actions. Every
 * lookup starts again from nodes, so each call sees the screen as it is at that moment. Results
 * come in the walk order of the view tree.
 */
package com.lorvetro.app.account;

import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Reads and acts on a Compose screen through its semantics, as accessibility services do. */
final class ComposeNodes {
  /**
   * Walks the view tree depth first. A view that is a Compose root adds its merged semantics
   * nodes, and a ViewGroup then adds those of each child in child order, so nested roots are all
   * found. A view that is neither yields an empty list.
   */
  static List<SemanticsNode> nodes(View v) {
    List<SemanticsNode> out = new ArrayList<>();
    if (v instanceof RootForTest) {
      out.addAll(SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) v).getSemanticsOwner(), true, true));
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(nodes(((ViewGroup) v).getChildAt(i)));
    }
    return out;
  }

  /** A node's shown text (its texts and editable text joined). */
  static String text(SemanticsNode n) {
    // Pieces are joined with no separator, so a node with texts "Enter" and "OTP" reads
    // "EnterOTP". A node with neither property reads as an empty string.
    StringBuilder b = new StringBuilder();
    List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
    if (texts != null) for (AnnotatedString t : texts) b.append(t.getText());
    AnnotatedString edit = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getEditableText());
    if (edit != null) b.append(edit.getText());
    return b.toString();
  }

  static List<String> texts(View root) {
    List<String> out = new ArrayList<>();
    for (SemanticsNode n : nodes(root)) out.add(text(n));
    return out;
  }

  static SemanticsNode find(View root, String text) {
    // Matches by substring, so the first node in walk order whose text holds the piece wins. When
    // none matches, the error lists every node's text to show what the screen held.
    for (SemanticsNode n : nodes(root)) if (text(n).contains(text)) return n;
    throw new AssertionError("no node with " + text + " in " + texts(root));
  }

  @SuppressWarnings("unchecked")
  static void click(View root, String text) {
    AccessibilityAction<Function0<Boolean>> a = SemanticsConfigurationKt.getOrNull(find(root, text).getConfig(), SemanticsActions.INSTANCE.getOnClick());
    a.getAction().invoke();
  }

  /** Types into the editable field that shows the given text (or hint). */
  static void type(SemanticsNode field, String value) {
    // Reads the node's set-text action. The AnnotatedString passed in carries no styles, only the
    // plain value.
    AccessibilityAction<Function1<AnnotatedString, Boolean>> a =
        SemanticsConfigurationKt.getOrNull(field.getConfig(), SemanticsActions.INSTANCE.getSetText());
    a.getAction().invoke(new AnnotatedString(value, java.util.List.of(), java.util.List.of()));
  }

  /**
   * Fields come back in walk order, which is what lets callers pick a field by its index.
   */
  static List<SemanticsNode> editable(View root) {
    List<SemanticsNode> out = new ArrayList<>();
    for (SemanticsNode n : nodes(root)) {
      if (SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getSetText()) != null) out.add(n);
    }
    return out;
  }

  private ComposeNodes() {}
}
