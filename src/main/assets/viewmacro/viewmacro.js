// Injected by the app (MacroViewJS) into the site's page that holds a macro: tells the app when a macro has
// loaded (nativeMacroHandler.onMacroLoadComplete), shows one macro alone (onShowMacroComplete), and hands link
// taps in it to the app (onMacroAbsoluteLinkTap, onMacroAnchorLinkTap).
function macroElement(macroId) {
    return document.querySelector('[data-macro-id="' + macroId + '"]');
}

function waitForMacroToLoad(macroId) {
    var tries = 0;
    (function poll() {
        if (macroElement(macroId)) return nativeMacroHandler.onMacroLoadComplete(macroId, true);
        if (++tries > 50) return nativeMacroHandler.onMacroLoadComplete(macroId, false);
        setTimeout(poll, 200);
    })();
}

function showGivenMacroOnly(macroId) {
    var macro = macroElement(macroId);
    if (!macro) return;
    var body = document.body;
    while (body.firstChild) body.removeChild(body.firstChild);
    body.appendChild(macro);
    nativeMacroHandler.onShowMacroComplete(macroId);
}

function allowNativeToOverrideUrlLoading() {
    document.addEventListener('click', function (event) {
        var link = event.target.closest ? event.target.closest('a[href]') : null;
        if (!link) return;
        event.preventDefault();
        var href = link.getAttribute('href');
        if (href.charAt(0) === '#') nativeMacroHandler.onMacroAnchorLinkTap(href.substring(1));
        else nativeMacroHandler.onMacroAbsoluteLinkTap(link.href);
    }, true);
}
